/*
 * Request to start Emrtd; nfcAuthorized stays true unless callers pass false.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class StartEmrtdRequest(
    val parameters: Map<String, String>? = null,
    val nfcAuthorized: Boolean = true
)
