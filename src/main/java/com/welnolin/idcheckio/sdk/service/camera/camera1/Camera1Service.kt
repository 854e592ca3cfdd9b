/*
 * Wraps android.hardware.Camera as a CameraService. startCamera only builds the GL preview view.
 * The camera is opened by handleSetSurfaceTexture once a SurfaceTexture is supplied, and
 * openCamera then applies the chosen sizes and reports success or failure through cameraCallback.
 * startPreview turns on NV21 frame delivery, limited to one frame per enableSendNextPreviewFrame
 * call. takePicture sends a JPEG Image and then restarts the preview. Flash, exposure lock and
 * white-balance lock change only when the camera reports support, and no video is recorded here.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera1

import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.TimerTs
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.google.protobuf.ByteString

/**
 * Camera service on the legacy android.hardware.Camera API, used where Camera2 is not usable.
 * Preview frames go out as NV21, pictures as JPEG.
 */
class Camera1Service(
    private val iCameraException: ICameraException,
    private val cameraCallback: ICameraCallback,
    private val resultListener: IFinalResultListener,
    private val context: Context
) : CameraService, Camera.PreviewCallback {

    companion object {
        private const val TAG = "Camera1Service"
    }

    /**
     * Set by Camera1AutoFocusService's init. While it is null, stopCamera skips the focus stop and
     * autofocusZone does nothing.
     */
    var camera1AutoFocusService: Camera1AutoFocusService? = null
    /**
     * Internal so the autofocus service can drive it. It is null before openCamera succeeds and
     * after stopCamera.
     */
    internal var camera: Camera? = null
    private var characteristics: Characteristics? = null
    private var viewFinder: SurfaceViewRenderer? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var isStarted = false
    /**
     * True between startPreview and stopPreview; frames outside that window are not sent.
     */
    private var sendPreview = false
    /**
     * One-frame throttle. onPreviewFrame clears it after each frame it sends, and
     * enableSendNextPreviewFrame or startPreview sets it again.
     */
    private var enableSend = true

    /**
     * One Characteristics per camera id from 0 to count minus 1; two cameras give ids 0 and 1. The
     * format is fixed to NV21, matching what onPreviewFrame sends.
     */
    fun getAllCameraInfos(context: Context): List<Characteristics> =
        (0 until Camera.getNumberOfCameras()).map { id ->
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(id, info)
            Characteristics().apply {
                cameraID = id
                facing = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) Facing.FRONT else Facing.BACK
                orientationValue = info.orientation
                imageFormat = "NV21"
            }
        }

    override fun startCamera(characteristics: Characteristics, handler: CameraHandler) {
        this.characteristics = characteristics
        // The portrait flag is read from the current configuration, so it reflects the orientation
        // at the time startCamera is called.
        viewFinder = SurfaceViewRenderer(context, handler, characteristics, cameraCallback,
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun handleSetSurfaceTexture(st: SurfaceTexture) {
        surfaceTexture = st
        // The renderer becomes the frame listener, so each camera frame requests a redraw.
        st.setOnFrameAvailableListener(viewFinder)
        openCamera()
    }

    override fun openCamera() {
        try {
            // With no characteristics, camera 0 is opened.
            val cam = Camera.open(characteristics?.cameraID ?: 0)
            camera = cam
            val parameters = cam.parameters
            // Preview and picture sizes are applied only when present; otherwise the camera's own
            // defaults remain.
            characteristics?.previewSize?.let { parameters.setPreviewSize(it.width, it.height) }
            characteristics?.pictureSize?.let { parameters.setPictureSize(it.width, it.height) }
            cam.parameters = parameters
            // Only the target texture is attached here. Frames start flowing when startPreview
            // calls camera.startPreview.
            surfaceTexture?.let { cam.setPreviewTexture(it) }
            isStarted = true
            cameraCallback.sendCallbackMessage(
                ZmqProtobuf.CameraResponse.newBuilder().setOk(true).setHFov(currentHFov()).build()
            )
        } catch (e: RuntimeException) {
            LoggingService.writeLog(TAG, "openCamera failed", EnumLogLevel.WARN, e)
            cameraCallback.sendCallbackMessage(
                ZmqProtobuf.CameraResponse.newBuilder().setOk(false).setReason("openCamera: ${e.message}").build()
            )
            // On this path isStarted stays false, and the failure goes both to cameraCallback,
            // with the exception message, and to iCameraException.
            iCameraException.onCameraError(CameraService.BIND_SURFACE_TEXTURE_FAILED)
        }
    }

    override fun stopCamera() {
        camera1AutoFocusService?.stopAutoFocus()
        // The preview callback is removed before stopPreview and release, so onPreviewFrame does
        // not run against a released camera.
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
        isStarted = false
    }

    /**
     * Also sets enableSend again, so the first frame after a (re)start goes out without waiting
     * for enableSendNextPreviewFrame.
     */
    override fun startPreview() {
        camera?.setPreviewCallback(this)
        camera?.startPreview()
        sendPreview = true
        enableSend = true
    }

    /**
     * The camera keeps previewing onto the texture; only frame delivery to cameraCallback stops.
     */
    override fun stopPreview() {
        sendPreview = false
        camera?.setPreviewCallback(null)
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        // Size is read from the current parameters on every frame, and a null camera drops the
        // frame.
        val size = cam?.parameters?.previewSize ?: return
        // Frames are dropped until the consumer calls enableSendNextPreviewFrame. At 30 fps with a
        // consumer taking 100 ms per frame, about two of every three frames are skipped.
        if (data != null && sendPreview && enableSend) {
            enableSend = false
            cameraCallback.sendPreview(data, size.width, size.height, ZmqProtobufResponse.eImageFormat.ImageFormat.NV21, TimerTs.time)
        }
    }

    override fun isStarted(): Boolean = isStarted

    override fun takePicture(isManual: Boolean) {
        // Camera1 stops the preview after a picture, so the JPEG callback restarts it once the
        // image has been sent. ByteString.copyFrom copies the bytes.
        camera?.takePicture(null, null) { bytes, cam ->
            val size = cam.parameters.pictureSize
            cameraCallback.sendCallbackMessage(
                ZmqProtobufResponse.Image.newBuilder()
                    .setData(ByteString.copyFrom(bytes))
                    .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG)
                    .setWidth(size.width)
                    .setHeight(size.height)
                    .build()
            )
            startPreview()
        }
    }

    override fun enableSendNextPreviewFrame() {
        enableSend = true
    }

    override fun startVideo(videoActionId: Int, withAudio: Boolean, streamingMode: Boolean) {
        // Camera1 has no recording path here; the request is only logged, and stopVideo does
        // nothing.
        LoggingService.writeLog(TAG, "Video is not recorded with Camera1", EnumLogLevel.WARN)
    }

    override fun stopVideo(videoActionId: Int?) {}

    override fun startFlash() = setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)

    override fun stopFlash() = setFlashMode(Camera.Parameters.FLASH_MODE_OFF)

    /**
     * A mode the camera does not list is skipped without error. A camera with no flash gives null
     * supportedFlashModes, so nothing changes.
     */
    private fun setFlashMode(mode: String) {
        camera?.let { cam ->
            val parameters = cam.parameters
            if (parameters.supportedFlashModes?.contains(mode) == true) {
                parameters.flashMode = mode
                cam.parameters = parameters
            }
        }
    }

    override fun changeAutoExposure(toggle: Boolean) {
        camera?.let { cam ->
            val parameters = cam.parameters
            if (parameters.isAutoExposureLockSupported) {
                // toggle true locks auto-exposure at its current value, and false lets it adjust
                // again.
                parameters.autoExposureLock = toggle
                cam.parameters = parameters
            }
        }
    }

    override fun changeWhiteBalance(toggle: Boolean) {
        camera?.let { cam ->
            val parameters = cam.parameters
            if (parameters.isAutoWhiteBalanceLockSupported) {
                // toggle true locks auto white balance, and false releases it.
                parameters.autoWhiteBalanceLock = toggle
                cam.parameters = parameters
            }
        }
    }

    /**
     * Re-registers the frame callback and sets enableSend again without reopening the camera.
     */
    override fun resetSession() {
        stopPreview()
        startPreview()
    }

    override fun autofocusZone(mask: ZmqProtobufResponse.Mask?) {
        // A null mask is ignored.
        mask?.let { camera1AutoFocusService?.autofocusZone(it) }
    }

    override fun getCameraView(): SurfaceViewRenderer? = viewFinder

    /**
     * Returns 0.0 while no camera is open.
     */
    override fun currentHFov(): Double = camera?.parameters?.horizontalViewAngle?.toDouble() ?: 0.0
}
