/*
 * Message routing between the SDK's modules and the native core over named pipes. start stores the
 * name-to-pipe map and launches a MessageReceiver whose messages reach onReceived; outgoing
 * messages, previews and video fragments look their pipe up by module name in that same map, so
 * before start they are dropped. Listeners are kept per EnumMsg in one map shared by the register,
 * remove, clear and raise calls. stop only ends the receiver; the pipes and the listeners are
 * kept.
 */
package com.welnolin.idcheckio.sdk.handler

import android.media.Image
import android.media.MediaCodec
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.android.sdkapi.SdkPipeWithImagePublisher
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.task.MessageReceiver
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.Message.PayloadCase
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

/**
 * Central dispatcher: wraps the modules' protobuf messages in a [ZmqProtobuf.Message] and publishes
 * them on the module's pipe, and turns what the core sends back into an [EnumMsg] with its data,
 * raised to the listeners registered for it.
 */
class MsgHandler : IMsgHandler {

    companion object {
        /**
         * Tag under which every log line of this class is written.
         */
        private const val TAG = "MsgHandler"
    }

    /**
     * One MsgListeners per EnumMsg, created on its first registration; raiseMsg reads it and
     * clearListeners prunes it.
     */
    private val listeners = HashMap<EnumMsg, MsgListeners>()
    /**
     * Set by start; empty until then, so publish finds no pipe for any module.
     */
    private var pipes: Map<String, SdkPipe?> = emptyMap()
    /**
     * Non-null from start until stop; isStarted reads only this.
     */
    private var receiver: MessageReceiver? = null

    override fun isStarted() = receiver != null

    /**
     * The receiver starts at once, so messages may arrive as soon as this returns; a message whose
     * listeners are not yet registered is logged and dropped by raiseMsg.
     */
    override fun start(nameToPipe: Map<String, SdkPipe?>) {
        pipes = nameToPipe
        receiver = MessageReceiver(nameToPipe) { onReceived(it) }.also { it.start() }
    }

    /**
     * Clears the receiver so isStarted turns false; pipes are kept, so outgoing sends still find
     * their pipe.
     */
    override fun stop() {
        receiver?.stop()
        receiver = null
    }

    /**
     * Delivers data to each listener that MsgListeners returns for enumMsg; a message with no
     * entry, or whose listeners were all removed, is logged at VERBOSE and dropped.
     */
    override fun raiseMsg(enumMsg: EnumMsg, data: Any?) {
        val targets = listeners[enumMsg]?.getListeners()
        if (targets.isNullOrEmpty()) {
            LoggingService.writeLog(TAG, "No listener for $enumMsg", EnumLogLevel.VERBOSE)
            return
        }
        targets.forEach { it.onMsg(enumMsg, data) }
    }

    /**
     * Registers, without priority, for every EnumMsg whose msgType equals type, so type NFC covers
     * all NFC messages in one call.
     */
    override fun registerListenerForMsgType(listener: IAbstractMsgSender, type: MsgType) =
        registerListenerForMsgList(listener, EnumMsg.values().filter { it.msgType == type }, false)

    /**
     * getOrPut creates the MsgListeners on first use; what wantPriority does to the order is
     * decided inside MsgListeners.
     */
    override fun registerListenerForMsgList(listener: IAbstractMsgSender, msgList: List<EnumMsg>, wantPriority: Boolean) =
        msgList.forEach { listeners.getOrPut(it) { MsgListeners() }.registerListener(listener, wantPriority) }

    /**
     * Touches only entries that exist; a message never registered is skipped.
     */
    override fun removeListenerForMsgList(listener: IAbstractMsgSender, msgList: List<EnumMsg>) =
        msgList.forEach { listeners[it]?.removeListener(listener) }

    override fun clearListeners(except: Set<EnumMsg>) {
        // Drops whole entries, with all their listeners, for each EnumMsg not in except; an empty
        // set removes them all.
        listeners.keys.retainAll(except)
    }

    /**
     * Each accepted type fills its own field of the envelope's payload; any other type throws
     * IllegalArgumentException before anything is sent.
     */
    override fun sendMessage(currentModule: String, msg: Any) {
        val envelope = ZmqProtobuf.Message.newBuilder()
        when (msg) {
            is ZmqProtobuf.Configuration -> envelope.configuration = msg
            is ZmqProtobuf.DeviceParameters -> envelope.deviceParameters = msg
            is ZmqProtobuf.UIParameters -> envelope.uiParameters = msg
            is ZmqProtobuf.ViewSize -> envelope.viewSize = msg
            is ZmqProtobuf.CameraParameters -> envelope.cameraParameters = msg
            is ZmqProtobuf.CameraResponse -> envelope.cameraResponse = msg
            is ZmqProtobuf.Request -> envelope.request = msg
            is ZmqProtobuf.Response -> envelope.response = msg
            is ZmqProtobuf.StartAudioVideoCaptureResponse -> envelope.startAudioVideoCaptureResponse = msg
            is ZmqProtobuf.StopAudioVideoCaptureResponse -> envelope.stopAudioVideoCaptureResponse = msg
            is ZmqProtobuf.SensorParameters -> envelope.sensorParameters = msg
            is ZmqProtobuf.DeviceMotion -> envelope.deviceMotion = msg
            is ZmqProtobuf.Measurement -> envelope.measurement = msg
            is ZmqProtobuf.UIEvent -> envelope.uiEvent = msg
            is ZmqProtobuf.ConfirmResponse -> envelope.confirmResponse = msg
            is ZmqProtobuf.AdjustCropResponse -> envelope.adjustCropResponse = msg
            is ZmqProtobuf.ShowDialogResponse -> envelope.showDialogResponse = msg
            is ZmqProtobuf.ShowLivenessTutorialResponse -> envelope.showLivenessTutorialResponse = msg
            is ZmqProtobuf.CustomButtonResponse -> envelope.customButtonResponse = msg
            is ZmqProtobuf.Network -> envelope.network = msg
            is ZmqProtobuf.NFCInitMessage -> envelope.nfcInitMessage = msg
            is ZmqProtobuf.NFCMessage -> envelope.nfcMessage = msg
            is ZmqProtobufResponse.Image -> envelope.image = msg
            else -> throw IllegalArgumentException("Not a message for the core: ${msg.javaClass.name}")
        }
        // The module name picks the pipe and is passed along with the bytes.
        publish(currentModule, envelope.build().toByteArray())
    }

    /**
     * Only a pipe that is an SdkPipeWithImagePublisher takes raw images; with any other or a
     * missing pipe the image is dropped without a log.
     */
    override fun sendNativePreview(module: String, image: Image) {
        (pipes[module] as? SdkPipeWithImagePublisher)?.publishNativeImage(module, image)
    }

    /**
     * Copies the bytes into a protobuf Image and sends it like any other message, through
     * sendMessage and publish.
     */
    override fun sendPreview(module: String, byteArray: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, ts: Long) =
        sendMessage(module, ZmqProtobufResponse.Image.newBuilder().setData(com.google.protobuf.ByteString.copyFrom(byteArray))
            .setWidth(width).setHeight(height).setFormat(format).build())

    /**
     * The response names the message by its enum name, the same kind of name onReceived turns back
     * with EnumMsg.valueOf for CONTROL payloads.
     */
    override fun sendCtrlMsgResponse(currentModule: String, msg: EnumMsg, status: ZmqProtobuf.Response.Status) =
        sendMessage(currentModule, ZmqProtobuf.Response.newBuilder().setMsg(msg.name).setStatus(status).build())

    /**
     * Splits the codec flags into key-frame, end-of-stream and codec-config booleans: flags
     * BUFFER_FLAG_KEY_FRAME or BUFFER_FLAG_END_OF_STREAM give true, true, false. Without an
     * image-publisher pipe the fragment is dropped.
     */
    override fun sendVideoFragment(module: String, videoActionId: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        (pipes[module] as? SdkPipeWithImagePublisher)?.publishVideoFragment(
            module, videoActionId, byteBuf, 0, 0, bufferInfo.presentationTimeUs,
            bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0,
            bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0,
            bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
        )
    }

    /**
     * Shared end of every protobuf send; a module without a pipe gets a WARN log and its message
     * is lost.
     */
    private fun publish(module: String, bytes: ByteArray) {
        val pipe = pipes[module]
        if (pipe == null) {
            LoggingService.writeLog(TAG, "No pipe for module $module", EnumLogLevel.WARN)
        } else {
            pipe.publish(module, bytes)
        }
    }

    /** Runs on the main thread, in the order the pipes received the messages. */
    private fun onReceived(msg: IMsgHandler.MsgWithMetadata) {
        // Bytes that are not a valid Message make parseFrom throw, and nothing here catches it.
        val message = ZmqProtobuf.Message.parseFrom(msg.data)
        when (message.payloadCase) {
            // A UI message's kind picks the EnumMsg of the same name; EnumMsg.valueOf throws if no
            // constant has that name.
            PayloadCase.UIMESSAGE -> with(message.uiMessage) {
                // The image wins when both an image and a quad are set; with neither, the message
                // type is the data.
                val data: Any = when {
                    hasImage() -> image
                    hasQuad() -> Quad(quad.leftTop, quad.leftBottom, quad.rightTop, quad.rightBottom)
                    else -> type
                }
                raiseMsg(EnumMsg.valueOf(kind.name), data)
            }
            // A confirm request is wrapped in Data before listeners get it.
            PayloadCase.CONFIRMREQUEST -> raiseMsg(EnumMsg.DATA, Data(message.confirmRequest))
            PayloadCase.ADJUSTCROPREQUEST -> raiseMsg(EnumMsg.ADJUST_CROP, message.adjustCropRequest)
            PayloadCase.SHOWDIALOG -> raiseMsg(EnumMsg.DIALOG, message.showDialog)
            PayloadCase.SHOWLIVENESSTUTORIAL -> raiseMsg(EnumMsg.LIVENESS_TUTORIAL, message.showLivenessTutorial)
            // Text wins over mask: the mask is raised only when no text is set.
            PayloadCase.SHOWDEBUG -> with(message.showDebug) {
                if (hasShowText()) raiseMsg(EnumMsg.DEBUG_TEXT, showText) else raiseMsg(EnumMsg.DEBUG_MASK, showMask)
            }
            PayloadCase.CAMERAREQUEST -> raiseMsg(EnumMsg.CAMERA_REQUEST, message.cameraRequest)
            // As for UI messages, the request's kind name picks the EnumMsg, and the whole request
            // is the data.
            PayloadCase.REQUEST -> raiseMsg(EnumMsg.valueOf(message.request.kind.name), message.request)
            PayloadCase.STARTAUDIOVIDEOCAPTURE -> raiseMsg(EnumMsg.START_VIDEO, message.startAudioVideoCapture)
            PayloadCase.STOPAUDIOVIDEOCAPTURE -> raiseMsg(EnumMsg.STOP_VIDEO, message.stopAudioVideoCapture)
            PayloadCase.NETWORKREQUEST -> raiseMsg(EnumMsg.NETWORK_REQUEST, message.networkRequest)
            // The text message wins over the event when both are set.
            PayloadCase.NETWORK -> with(message.network) {
                if (hasMsg()) raiseMsg(EnumMsg.NETWORK_MESSAGE, this.msg) else raiseMsg(EnumMsg.NETWORK_EVENT, event)
            }
            PayloadCase.NFCMESSAGE -> raiseMsg(EnumMsg.NFC_MESSAGE, message.nfcMessage)
            PayloadCase.FINALPROCESSINGRESULTS -> raiseMsg(EnumMsg.PROCESSING_RESULT, message.finalProcessingResults)
            // A control message carries only a name, so its listeners get null data.
            PayloadCase.CONTROL -> raiseMsg(EnumMsg.valueOf(message.control.msg), null)
            else -> LoggingService.writeLog(TAG, "Unexpected message from the core: ${message.payloadCase}", EnumLogLevel.WARN)
        }
    }
}
