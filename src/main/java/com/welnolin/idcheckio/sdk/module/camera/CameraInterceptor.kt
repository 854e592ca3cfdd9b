/*
 * Passes each camera event unchanged to the callback handed in with it, one method per event kind.
 * CameraModule places it between the callback its camera services call and the one that logs and
 * forwards to the message handler.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * CameraInterceptor forwards camera data and messages to the given camera callback
 */
class CameraInterceptor @Inject constructor() : ICameraInterceptor {

    override fun sendCallbackMessage(cameraCallback : ICameraCallback, msg: Any){
        // delegate work to the camera callback
        cameraCallback.sendCallbackMessage(msg)
    }

    override fun sendNativePreview(cameraCallback : ICameraCallback, image: Image){
        cameraCallback.sendNativePreview(image)
    }

    /**
     * Frame bytes and their metadata go to the callback as received, with no conversion in this
     * class.
     */
    override fun sendPreview(
        cameraCallback : ICameraCallback,
        byteArray: ByteArray,
        width: Int,
        height: Int,
        format: ZmqProtobufResponse.eImageFormat.ImageFormat,
        ts: Long
    ) {
        cameraCallback.sendPreview(byteArray, width, height, format, ts)
    }

    override fun sendVideoFragment(
        cameraCallback : ICameraCallback,
        videoActionId: Int,
        byteBuf: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo
    ) {
        cameraCallback.sendVideoFragment(videoActionId, byteBuf, bufferInfo)
    }
}
