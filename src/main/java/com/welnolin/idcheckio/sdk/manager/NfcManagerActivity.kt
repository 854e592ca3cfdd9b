/*
 * Runs NFC reading in a separate Activity whose window takes no touches, so the screen underneath
 * stays interactive. On creation it reads the CaptureParams passed in the launching Intent, builds
 * an NfcModule on the shared message handler, connects and starts it, announces
 * NFC_ACTIVITY_READY, and then sends device parameters and an eMRTD document configuration. The
 * NFC adapter is started in onResume and stopped in onPause. New Intents are forwarded to the
 * module, and the back key only raises a message.
 */
package com.welnolin.idcheckio.sdk.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.nfc.NfcModule
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class NfcManagerActivity : Activity() {

    private var nfcModule : NfcModule? = null
    var captureParams: CaptureParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both flags, touches outside the window reach the windows behind it and the window
        // itself receives none.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // Null when the extra is missing or is not a CaptureParams; connect then receives null.
        captureParams = intent?.extras?.getSerializable("params") as? CaptureParams

        nfcModule = NfcModule(Idcheckio.msgHandler, this).apply {
            connect(this@NfcManagerActivity.captureParams)
            start()
        }
        (Idcheckio.msgHandler).raiseMsg(EnumMsg.NFC_ACTIVITY_READY, null)

        sendDeviceMessages()
    }

    private fun sendDeviceMessages() {
        val deviceParameters = DeviceUtils.getDeviceParameters(this).build()

        Idcheckio.msgHandler.sendMessage(EnumModule.DEVICE.seqModule, deviceParameters)
        val configToNfc = ZmqProtobuf.Configuration.newBuilder().setDocumentType(ZmqProtobuf.eDocumentType.DocumentType.EMRTD).build()
        Idcheckio.msgHandler.sendMessage(EnumModule.DEVICE.seqModule, configToNfc)
    }

    /**
     * Does not call super, so the Activity is not finished here; whatever listens for
     * NFC_BACK_PRESSED decides what happens.
     */
    override fun onBackPressed() {
        (Idcheckio.msgHandler).raiseMsg(EnumMsg.NFC_BACK_PRESSED, null)
    }
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        nfcModule?.onIntent(intent)
    }

    override fun onPause() {
        nfcModule?.stopAdapter(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        nfcModule?.startAdapter()
    }

    internal companion object {
        fun createIntent(context: Context, parameters: CaptureParams?): Intent {
            return Intent(context, NfcManagerActivity::class.java).apply { putExtra("params", parameters) }
        }
    }
}
