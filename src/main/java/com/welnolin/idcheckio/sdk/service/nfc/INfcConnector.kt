/*
 * Declares the NFC link operations: start, intent handling, byte exchange, stop and close.
 */
package com.welnolin.idcheckio.sdk.service.nfc

import android.content.Intent

interface INfcConnector {
    fun close()
    fun handleIntent(intent: Intent)
    fun start()
    fun stop()
    suspend fun transceive(byteArray: ByteArray): ByteArray?
}
