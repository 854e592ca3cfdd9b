/*
 * Carries one key and value pair, where either side may be null.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class MapItemCISApi(
    val key: String?,
    val value: String?
)
