/*
 * Holds an optional error message and separate recto and verso session statuses.
 */
package com.welnolin.idcheckio.gateway.model.response

data class GetVideoScanStatusResponse(
    val errorMessage: String?,
    val sessionRectoStatus: SessionStatus?,
    val sessionVersoStatus: SessionStatus?
)
