/*
 * Optional extra entries and a reference, both null unless set.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class ClientDataCISApi(
    val extra: List<MapItemCISApi>? = null,
    val reference: String? = null,
)
