package com.welnolin.idcheckio.sdk.service.nfc

/**
 * NFC callback
 */
interface INfcCallback {
    /**
     * Event : NFC Intent is parsed
     * @param historicalBytes Bytes of NFC historical
     */
    fun onIntentParsed(historicalBytes: ByteArray?)
}
