package com.welnolin.idcheckio.sdk.module.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

/**
 * The callback is an argument of each method rather than a field. An implementation can therefore
 * stay stateless and route each call to whichever callback the caller supplies.
 */
interface ICameraInterceptor {

    /**
     * Send message to the camera callback
     */
    fun sendCallbackMessage(cameraCallback : ICameraCallback, msg: Any)

    /**
     * Send Image object to the camera callback
     */
    fun sendNativePreview(cameraCallback : ICameraCallback, image: Image)

    /**
     * Sending bytes buffer directly with metadata
     */
    fun sendPreview(cameraCallback : ICameraCallback, byteArray: ByteArray, width: Int, height : Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, ts : Long)

    /**
     * Send an encoded video fragment
     */
    fun sendVideoFragment(cameraCallback : ICameraCallback, videoActionId: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
}
