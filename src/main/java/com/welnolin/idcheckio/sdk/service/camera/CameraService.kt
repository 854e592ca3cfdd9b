/*
 * Declares the camera contract that callers drive: lifecycle from start and open through preview
 * to stop, still and video capture, flash, exposure and white balance toggles, autofocus on a mask
 * zone, and access to the preview view.
 */
package com.welnolin.idcheckio.sdk.service.camera

import android.graphics.SurfaceTexture
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

interface CameraService {

    companion object {
        // Error code
        const val BIND_SURFACE_TEXTURE_FAILED = 10001
    }

    fun handleSetSurfaceTexture(st: SurfaceTexture)

    /**
     * The CameraHandler passed here forwards MSG_SET_SURFACE_TEXTURE messages to a CameraModule's
     * handleSetSurfaceTexture.
     */
    fun startCamera(characteristics: Characteristics, handler: CameraHandler)

    fun stopCamera()

    fun openCamera()

    fun startPreview()

    fun stopPreview()

    fun isStarted(): Boolean

    fun takePicture(isManual: Boolean)

    fun enableSendNextPreviewFrame()

    fun startVideo(videoActionId: Int, withAudio: Boolean, streamingMode: Boolean)

    /**
     * videoActionId defaults to null, so callers may stop without naming an action.
     */
    fun stopVideo(videoActionId: Int? = null)

    fun startFlash()

    fun stopFlash()

    fun changeAutoExposure(toggle: Boolean)

    fun changeWhiteBalance(toggle: Boolean)

    fun resetSession()

    fun autofocusZone(mask: ZmqProtobufResponse.Mask?)

    fun getCameraView(): SurfaceViewRenderer?

    fun currentHFov(): Double
}
