/*
 * Two NFC flags, filled by buildEmrtdOptions from the device context.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class EmrtdOptions(
    val nfcActivated: Boolean,
    val nfcAvailable: Boolean,
)
