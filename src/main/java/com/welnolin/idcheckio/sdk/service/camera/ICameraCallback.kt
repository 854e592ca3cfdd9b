/*
 * Declares how camera output leaves the camera code: generic messages, byte previews with size,
 * format and timestamp, native Image previews, and encoded video fragments tagged by action id.
 */
package com.welnolin.idcheckio.sdk.service.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

interface ICameraCallback {

    fun sendCallbackMessage(msg: Any)

    fun sendPreview(byteArray: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, ts: Long)

    fun sendNativePreview(image: Image)

    fun sendVideoFragment(videoActionId: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

}
