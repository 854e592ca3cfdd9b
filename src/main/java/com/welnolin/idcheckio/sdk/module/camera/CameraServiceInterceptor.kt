/*
 * Wraps a swappable camera service, so holders keep one reference while the real implementation is
 * replaced underneath. Each call forwards to the current delegate. With no delegate set, commands
 * do nothing and queries return fixed defaults.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.graphics.SurfaceTexture
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

/**
 * CameraServiceInterceptor
 * delegates every call to the wrapped camera service, if one is set
 */
class CameraServiceInterceptor : CameraService {

    /**
     * Null until CameraModule assigns a service during resource creation; replaced when a
     * differing camera request arrives while a camera is running.
     */
    var cameraService : CameraService? = null

    override fun autofocusZone(mask: ZmqProtobufResponse.Mask?) {
        cameraService?.autofocusZone(mask)
    }

    override fun currentHFov(): Double {
        // Zero when no delegate is set; CameraModule puts this value into its camera response.
        return cameraService?.currentHFov() ?: 0.0
    }

    override fun getCameraView(): SurfaceViewRenderer? {
        // Null without a delegate; CameraModule hands this view to its preview listener.
        return cameraService?.getCameraView()
    }

    override fun resetSession() {
        cameraService?.resetSession()
    }

    override fun startCamera(characteristics: Characteristics, handler: CameraHandler) {
        cameraService?.startCamera(characteristics, handler)
    }

    override fun startVideo(videoActionId: Int, withAudio: Boolean, streamingMode : Boolean) {
        cameraService?.startVideo(videoActionId, withAudio, streamingMode)
    }

    override fun stopCamera() {
        cameraService?.stopCamera()
    }

    override fun startFlash() {
        cameraService?.startFlash()
    }

    override fun stopFlash() {
        cameraService?.stopFlash()
    }

    override fun takePicture(isManual: Boolean) {
        cameraService?.takePicture(isManual)
    }

    override fun startPreview() {
        cameraService?.startPreview()
    }

    override fun stopPreview() {
        cameraService?.stopPreview()
    }

    override fun changeWhiteBalance(toggle: Boolean) {
        cameraService?.changeWhiteBalance(toggle)
    }

    override fun changeAutoExposure(toggle: Boolean) {
        cameraService?.changeAutoExposure(toggle)
    }

    override fun isStarted(): Boolean {
        // False with no delegate, so CameraModule treats the camera as stopped and refuses video
        // starts.
        return cameraService?.isStarted() ?: false
    }

    override fun openCamera() {
        cameraService?.openCamera()
    }

    override fun handleSetSurfaceTexture(st: SurfaceTexture) {
        cameraService?.handleSetSurfaceTexture(st)
    }

    override fun enableSendNextPreviewFrame() {
        cameraService?.enableSendNextPreviewFrame()
    }

    override fun stopVideo(videoActionId: Int?) {
        cameraService?.stopVideo(videoActionId)
    }
}
