package com.welnolin.idcheckio.gateway.model.response.pvid

import com.welnolin.idcheckio.gateway.model.response.SessionStatus

/**
 * Data retrieved during a NFC session.
 *
 * @property deviceCompatible true if the device is compatible, false otherwise
 * @property emrtdDataBinary An identifier for the data binary file retrieved from the NFC
 * @property emrtdInfoBinary An identifier for the info image file retrieved from the NFC
 * @property errorMessage The error message (if any)
 */
data class EmrtdDataCisApi (
    val deviceCompatible: Boolean?,
    val emrtdDataBinary: String?,
    val emrtdInfoBinary: String?,
    val errorMessage: String?,
    val nfcAuthorized: Boolean?,
    val sessionStatus: SessionStatus?
)
