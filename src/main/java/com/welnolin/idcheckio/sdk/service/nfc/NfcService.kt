package com.welnolin.idcheckio.sdk.service.nfc

import android.app.Activity
import android.content.Intent

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import javax.inject.Inject

private const val TAG: String = "NfcService"

/**
 * Logs each call and forwards it to the connector built by emrtdSetup.
 */
class NfcService(activity: Activity, callback: INfcCallback) {

    @Inject
    lateinit var emrtdSetup: IEmrtdSetup

    private val nfcConnector: INfcConnector

    init {
        // Must run before the next line, because emrtdSetup is lateinit and reading it before
        // injection throws.
        Idcheckio.sdkAppComponent.inject(this)
        nfcConnector = emrtdSetup.createNfcConnector(activity, callback)
    }

    /**
     * Close NFC communication
     */
    fun close() {
        LoggingService.writeLog(TAG, "close()", EnumLogLevel.DEBUG)
        nfcConnector.close()
    }

    /**
     * Handle Intent received from Android System
     * @param intent Intent received
     */
    fun handleIntent(intent: Intent) {
        LoggingService.writeLog(TAG, "handleIntent()", EnumLogLevel.DEBUG)
        nfcConnector.handleIntent(intent)
    }

    /**
     * Start NFC communication
     * @throws RuntimeException
     */
    fun start() {
        LoggingService.writeLog(TAG, "start()", EnumLogLevel.DEBUG)
        nfcConnector.start()
    }

    /**
     * Stop NFC communication
     */
    fun stop() {
        LoggingService.writeLog(TAG, "stop()", EnumLogLevel.DEBUG)
        nfcConnector.stop()
    }

    /**
     * Do transceive to read NFC information
     * @param byteArray Data to transceive
     * @return ByteArray? : Byte from chip response
     */
    suspend fun transceive(byteArray: ByteArray): ByteArray? {
        LoggingService.writeLog(TAG, "transceive()", EnumLogLevel.DEBUG)
        // Errors from the connector reach the caller, including TagLostException when no tag is
        // connected.
        return nfcConnector.transceive(byteArray)
    }
}
