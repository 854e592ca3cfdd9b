package com.welnolin.idcheckio.sdk.handler

import android.media.Image
import android.media.MediaCodec
import androidx.annotation.AnyThread
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

interface IMsgHandler {

	/**
	 * A msg's raw bytes together with the time it was sent
	 */
	data class MsgWithMetadata(val data: ByteArray, val sent: Long)

	/**
	 * Check if the Msg Handler sending data for actual module is started
	 */
	@AnyThread //indicate this method can be called from any thread
	fun isStarted() : Boolean

	/**
	 * Starts the handler with the pipes it sends through, keyed by module name.
	 */
	fun start(nameToPipe: Map<String, SdkPipe?>)

    fun stop()

    /**
	 * Allows someone to send msg to all listeners
	 */
	fun raiseMsg(enumMsg : EnumMsg, data : Any?)

	/**
	 * Allows someone to "listen" to msg
	 */
	fun registerListenerForMsgType(
            listener : IAbstractMsgSender,
            type : MsgType)

	/**
	 * Allows someone to "listen" to msg
	 */
	fun registerListenerForMsgList(
            listener : IAbstractMsgSender,
            msgList : List<EnumMsg>,
            wantPriority : Boolean)

	/**
	 * Allows someone to no longer "listen" to msg
	 */
	fun removeListenerForMsgList(
            listener : IAbstractMsgSender,
            msgList : List<EnumMsg>)

    /**
     * Send a protobuf message to the SDK modules
     */
    fun sendMessage(currentModule: String, msg: Any)

    /**
     * Sends a camera Image as the preview of the given module.
     */
    fun sendNativePreview(module: String, image: Image)

    /**
     * Sends a preview frame already in bytes; width, height and format describe its layout and ts
     * is its timestamp.
     */
    fun sendPreview(module: String, byteArray: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, ts: Long)


    /**
     * Send a response to the control module
     */
    fun sendCtrlMsgResponse(currentModule: String, msg: EnumMsg, status: ZmqProtobuf.Response.Status)

    /**
     * Encode the information about the previous fragment
     */
    fun sendVideoFragment(module: String, videoActionId: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

	/**
	 * Remove all listeners
	 * @params except : use to not remove Listeners registered for msg found in except
	 */
	fun clearListeners(except : Set<EnumMsg> = emptySet())
}
