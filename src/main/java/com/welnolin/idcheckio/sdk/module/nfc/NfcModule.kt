/*
 * Connects the message bus to an NFC chip reader. Start messages go through a two-step latch
 * before the adapter is turned on. NFC_MESSAGE APDU lists are sent to the chip on a background
 * coroutine, and one result or error message is then posted back on the UI thread. The flags
 * isWaitingToStart, isAdapterStarted and paused are shared by the handlers and the adapter
 * methods, and they decide whether startAdapter and stopAdapter act at all. connectInModule and
 * disconnectInModule register and remove the listeners. destroyInModule tears down the service and
 * finishes the activity.
 */
package com.welnolin.idcheckio.sdk.module.nfc

import android.app.Activity
import android.content.Intent
import android.nfc.TagLostException
import com.welnolin.android.sdkapi.SdkApi
import com.welnolin.idcheckio.sdk.bean.EmrtdSession
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.nfc.INfcCallback
import com.welnolin.idcheckio.sdk.service.nfc.NfcService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.google.protobuf.ByteString
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Module reading the NFC chip and sending its responses through the message handler.
 */
class NfcModule(msgHandler: IMsgHandler, private val activity: Activity) : AbstractModule(msgHandler), IAbstractMsgSender, INfcCallback {

    /**
     * Set to null in destroyInModule, after which every nfcService?. call is skipped.
     */
    internal var nfcService: NfcService? = NfcService(activity, this)
    private var emrtdSession: EmrtdSession? = null
    /**
     * Set only by stopAdapter(onPause = true) and cleared by startAdapter.
     */
    private var paused = false
    /**
     * Separates the first capture start, which records loading time, from later starts, which
     * count as retries.
     */
    private var isCaptureStarted = false
    /**
     * The loop over 0..maxLocalRetry is inclusive, so each APDU gets up to three transceive
     * attempts.
     */
    internal val maxLocalRetry = 2
    internal var isAdapterStarted = false
    private var isWaitingToStart = false

    /**
     * Acts as a two-call latch over START_NFC, NFC_READY_TO_START and LIVENESS_TUTORIAL. The first
     * call only sets isWaitingToStart, and the second confirms START_NFC and starts the adapter.
     * For example, NFC_READY_TO_START followed by START_NFC starts on the second message, and a
     * third message arms the latch again. msg is only logged.
     */
    private fun checkAndStart(msg: EnumMsg) {
        LoggingService.writeLog(TAG, "checkAndStart(msg=$msg -> isWaitingToStart=$isWaitingToStart, isAdapterStarted=$isAdapterStarted)", EnumLogLevel.DEBUG)
        if (isWaitingToStart) {
            msgHandler.sendCtrlMsgResponse(toString(), EnumMsg.START_NFC, ZmqProtobuf.Response.Status.OK)
            if (!isCaptureStarted) {
                EventLogService.useScope { addLoadingTime() }
                isCaptureStarted = true
            } else {
                EventLogService.increaseCurrentRetryNb()
            }
            isWaitingToStart = false
            // Must be set before startAdapter, which does nothing while isAdapterStarted is false.
            isAdapterStarted = true
            startAdapter()
        } else {
            isWaitingToStart = true
        }
    }

    /**
     * Runs on Dispatchers.Default so blocking transceive calls stay off the UI thread. Responses
     * build up in resultMessageBuilder in APDU order, and the first failure stops the loop.
     */
    private fun sendData(nfcMessage: ZmqProtobuf.NFCMessage) {
        val resultMessageBuilder = ZmqProtobuf.NFCMessage.newBuilder()
        val errorMessageBuilder = ZmqProtobuf.NFCMessage.newBuilder()

        GlobalScope.launch(Dispatchers.Default) {
            try {
                LoggingService.writeLog(TAG, "sendData()", EnumLogLevel.DEBUG)
                for (apdu in nfcMessage.apduList) {
                    LoggingService.writeLog(TAG, "Reading apdu : ${apdu.toByteArray().contentToString()}", EnumLogLevel.VERBOSE)
                    val timeBeforeSending = SdkApi.getTime()

                    // Retry the transceive until a response arrives or the retries are exhausted
                    var result: ByteArray? = null
                    // A non-null response ends the retries. A null service also yields null and
                    // counts as a failed attempt.
                    for (i in 0..maxLocalRetry) {
                        if (result != null) {
                            break
                        }
                        result = nfcService?.transceive(apdu.toByteArray())
                    }

                    if (result != null) {
                        // Measured from before the first attempt, so the duration includes any
                        // retries.
                        resultMessageBuilder.addTransceiveDurationMs((SdkApi.getTime() - timeBeforeSending).toInt())
                        resultMessageBuilder.addApdu(ByteString.copyFrom(result, 0, result.size))
                    } else {
                        // Setting an error here makes sendResult send this error message instead
                        // of the partial results.
                        errorMessageBuilder.error = ZmqProtobuf.NFCMessage.Error.MISC
                        errorMessageBuilder.miscError = "Failed to read $apdu"
                        sendError(ZmqProtobuf.NFCMessage.Error.MISC)
                        stopAdapter()
                        isAdapterStarted = false
                        break
                    }
                }
            } catch (e: TagLostException) {
                LoggingService.writeLog(TAG, "TagLostException : The phone has been moved away from the chip. Connection has been lost.", EnumLogLevel.ERROR, e)
                errorMessageBuilder.error = ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED
                sendError(ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED)
                stopAdapter()
                isAdapterStarted = false
            } catch (e: SecurityException) {
                LoggingService.writeLog(TAG, "SecurityException : Happening in Pixel phone when trying to send commands to a disconnected chip.", EnumLogLevel.ERROR, e)
                errorMessageBuilder.error = ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED
                sendError(ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED)
                stopAdapter()
                isAdapterStarted = false
            } catch (e: IOException) {
                LoggingService.writeLog(TAG, "IOException : Nfc has been disabled by the system or by the user.", EnumLogLevel.ERROR, e)
                errorMessageBuilder.error = ZmqProtobuf.NFCMessage.Error.NFC_DISABLED
                sendError(ZmqProtobuf.NFCMessage.Error.NFC_DISABLED)
                stopAdapter()
                isAdapterStarted = false
            }
            // Runs after both success and any caught failure, so every NFC_MESSAGE gets exactly
            // one reply, alongside the NFC_ERROR raised by sendError on failure.
            sendResult(resultMessageBuilder, errorMessageBuilder)
        }
    }

    /**
     * Posted to the UI thread and raised through Idcheckio.msgHandler rather than the module's
     * msgHandler.
     */
    internal fun sendError(error: ZmqProtobuf.NFCMessage.Error) {
        activity.runOnUiThread {
            Idcheckio.msgHandler.raiseMsg(
                EnumMsg.NFC_ERROR, ZmqProtobuf.NFCMessage.newBuilder().setError(error).build()
            )
        }
    }

    /**
     * Picks the error message whenever its error was changed from UNDEFINED, otherwise the APDU
     * responses.
     */
    internal fun sendResult(resultBuilder: ZmqProtobuf.NFCMessage.Builder, errorBuilder: ZmqProtobuf.NFCMessage.Builder) {
        activity.runOnUiThread {
            msgHandler.sendMessage(
                toString(),
                if (errorBuilder.error != ZmqProtobuf.NFCMessage.Error.UNDEFINED) errorBuilder.build() else resultBuilder.build()
            )
        }
    }

    /**
     * Passes the NFC intent to the service, which reports a parsed tag through onIntentParsed.
     */
    fun onIntent(intent: Intent) {
        LoggingService.writeLog(TAG, "onIntent()", EnumLogLevel.DEBUG)
        nfcService?.handleIntent(intent)
    }

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect NFC Module", EnumLogLevel.DEBUG)
        msgHandler.registerListenerForMsgList(this, listOf(EnumMsg.LIVENESS_TUTORIAL), false)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.NFC)
    }

    override fun createInModule() {}

    /**
     * stopAdapter has to run before the service is cleared, because it stops the adapter through
     * nfcService.
     */
    override fun destroyInModule() {
        stopAdapter()
        nfcService = null
        activity.finish()
    }

    /**
     * Mirrors connectInModule, with the BROADCAST and NFC groups removed by their full message
     * lists.
     */
    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.LIVENESS_TUTORIAL))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.NFC))
    }

    override val currentModule: EnumModule get() {
        return EnumModule.NFC
    }

    /**
     * Sends the chip's historical bytes as an init message, then raises CHIP_FOUND, both on the UI
     * thread and in that order.
     */
    override fun onIntentParsed(historicalBytes: ByteArray?) {
        activity.runOnUiThread {
            msgHandler.sendMessage(
                toString(),
                ZmqProtobuf.NFCInitMessage.newBuilder().setHistoricalBytes(ByteString.copyFrom(historicalBytes, 0, historicalBytes!!.size)).build()
            )
            Idcheckio.msgHandler.raiseMsg(EnumMsg.CHIP_FOUND, null)
        }
    }

    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(TAG, "onMsg($msg)", EnumLogLevel.DEBUG)
        when (msg) {
            EnumMsg.START_NFC -> checkAndStart(msg)
            // Clears the flag first so a later startAdapter will not restart without another latch
            // cycle.
            EnumMsg.STOP_NFC -> {
                isAdapterStarted = false
                stopAdapter()
            }
            EnumMsg.NFC_MESSAGE -> sendData(data as ZmqProtobuf.NFCMessage)
            EnumMsg.NFC_BACK -> {
                destroyResources()
            }
            EnumMsg.NFC_READY_TO_START -> checkAndStart(msg)
            EnumMsg.LIVENESS_TUTORIAL -> checkAndStart(msg)
            // NFC_RESULT carries true for FINALIZE and false for FINALIZE_FAILED, and the module
            // is then destroyed.
            EnumMsg.FINALIZE, EnumMsg.FINALIZE_FAILED -> {
                EventLogService.useScope { stepEmrtd(false) }
                Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_RESULT, msg == EnumMsg.FINALIZE)
                destroyResources()
            }
            else -> LoggingService.writeLog(TAG, "Unused msg: $msg", EnumLogLevel.DEBUG)
        }
    }

    /**
     * A no-op unless checkAndStart has marked the adapter as started. It also leaves the paused
     * state.
     */
    fun startAdapter() {
        if (isAdapterStarted) {
            LoggingService.writeLog(TAG, "startAdapter()", EnumLogLevel.DEBUG)
            nfcService?.start()
            paused = false
        }
    }

    override fun startInModule() {}

    /**
     * Stops the service only when it is not paused, and marks it paused only for onPause calls.
     * For example, stopAdapter(true) followed by stopAdapter() stops the service once, and the
     * second call only clears isAdapterStarted.
     */
    fun stopAdapter(onPause: Boolean = false) {
        LoggingService.writeLog(TAG, "stopAdapter()", EnumLogLevel.DEBUG)
        if (!paused) {
            nfcService?.stop()
            if (onPause) paused = true
        } else isAdapterStarted = false
    }

    companion object {
        private const val TAG = "NfcModule"
    }
}
