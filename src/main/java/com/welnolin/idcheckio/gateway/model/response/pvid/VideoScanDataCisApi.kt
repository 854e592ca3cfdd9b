/*
 * Holds what a video scan returns for the front and back sides, with an optional error message.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.welnolin.idcheckio.gateway.model.response.SessionStatus

data class VideoScanDataCisApi(
    val errorMessage:String?,
    val infoRectoBinary:String?,
    val infoVersoBinary:String?,
    val sessionRectoStatus:SessionStatus?,
    val sessionVersoStatus:SessionStatus?
)
