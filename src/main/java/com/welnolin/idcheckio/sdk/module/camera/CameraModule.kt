/*
 * Runs the camera side of a capture session. Resource creation lists the device cameras and picks
 * a Camera1 or Camera2 service, and start reports the list and sends the enabled cameras'
 * parameters. Incoming messages then open cameras and drive preview, focus, exposure, flash and
 * video. The service sits behind a CameraServiceInterceptor, so it can be swapped while
 * cameraService stays the same object. Camera output flows through firstCameraCallback and the
 * injected interceptor into finalCameraCallback, which sends it under this module's name.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.AvailableCamerasMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.module.ui.IPreviewReadyListener
import com.welnolin.idcheckio.sdk.service.camera.AutoFocusService
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.CameraType
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1AutoFocusService
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service
import com.welnolin.idcheckio.sdk.service.camera.camera2.Camera2Service
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.CameraUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.SizeUtils
import com.welnolin.idcheckio.sdk.utils.TimerTs
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

private const val TAG = "CameraModule"

/**
 * Acts as the message listener for the handler and as the exception handler given to Camera2
 * services. It does its own cleanup before passing failures on to iCameraException.
 */
class CameraModule(
    msgHandler: IMsgHandler,
    private val mContext: Context,
    private val iCameraException: ICameraException,
    private val resultListener: IFinalResultListener,
    private val sdkInteractionInterface: IdcheckioInteractionInterface,
    captureParamsExt: CaptureParams,
    private val lifecycleScope: CoroutineScope
) : AbstractModule(msgHandler), IAbstractMsgSender, ICameraException {
    /**
     * Filled in createInModule; startCamera and doStartCamera dereference it with !!, so they rely
     * on resources having been created first.
     */
    private var cameras: List<Characteristics>? = null
    /**
     * Handler bound to this module, passed to the service each time a camera is started.
     */
    private var mCameraHandler: CameraHandler = CameraHandler(this)
    /**
     * Only ever the CameraServiceInterceptor made in init, which is why later code can cast it
     * back to swap the real service.
     */
    var cameraService: CameraService
        private set
    /**
     * Characteristics of the camera opened by the last camera request, compared against each new
     * request to decide whether to reopen.
     */
    private var mCharacteristics: Characteristics? = null
    /**
     * Set only on the Camera1 paths; while Camera2 is in use it stays null and the autofocus
     * messages do nothing.
     */
    private var autoFocusService: AutoFocusService? = null
    @Inject
    lateinit var cameraInterceptor: ICameraInterceptor
    @Inject
    lateinit var focusIgnore: IFocusIgnore

    private var previewReadyListener: IPreviewReadyListener? = null
    /**
     * Once true it never goes back to false, so every later service swap also builds a Camera1
     * service.
     */
    private var isCamera1Used = false

    /**
     * Last link of the callback chain: logs each event and sends it to the message handler under
     * this module's name.
     */
    private val finalCameraCallback = object : ICameraCallback {

        override fun sendCallbackMessage(msg: Any) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "sendCallbackMessage($msg)", EnumLogLevel.DEBUG)
            msgHandler.sendMessage(moduleName, msg)
        }

        override fun sendNativePreview(image: Image) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "sendNativePreview()", EnumLogLevel.DEBUG)
            msgHandler.sendNativePreview(moduleName, image)
        }

        override fun sendPreview(
            byteArray: ByteArray,
            width: Int,
            height: Int,
            format: ZmqProtobufResponse.eImageFormat.ImageFormat,
            ts: Long
        ) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "sendPreview()", EnumLogLevel.DEBUG)
            msgHandler.sendPreview(moduleName, byteArray, width, height, format, ts)
        }

        override fun sendVideoFragment(
            videoActionId: Int,
            byteBuf: ByteBuffer,
            bufferInfo: MediaCodec.BufferInfo
        ) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "sendVideoFragment()", EnumLogLevel.DEBUG)
            msgHandler.sendVideoFragment(moduleName, videoActionId, byteBuf, bufferInfo)
        }
    }

    /**
     * Given to every camera service; each event goes through the injected interceptor, which hands
     * it on to finalCameraCallback.
     */
    private val firstCameraCallback = object : ICameraCallback {

        override fun sendCallbackMessage(msg: Any) {
            cameraInterceptor.sendCallbackMessage(finalCameraCallback, msg)
        }

        override fun sendNativePreview(image: Image) {
            cameraInterceptor.sendNativePreview(finalCameraCallback, image)
        }

        override fun sendPreview(
            byteArray: ByteArray,
            width: Int,
            height: Int,
            format: ZmqProtobufResponse.eImageFormat.ImageFormat,
            ts: Long
        ) {
            cameraInterceptor.sendPreview(finalCameraCallback, byteArray, width, height, format, ts)
        }

        override fun sendVideoFragment(
            videoActionId: Int,
            byteBuf: ByteBuffer,
            bufferInfo: MediaCodec.BufferInfo
        ) {
            cameraInterceptor.sendVideoFragment(
                finalCameraCallback,
                videoActionId,
                byteBuf,
                bufferInfo
            )
        }
    }

    /**
     * Injection runs first because the callback chain and the Camera2 construction read the
     * injected fields. The service starts as an empty interceptor until createInModule installs a
     * real one.
     */
    init {
        Idcheckio.sdkAppComponent.inject(this)
        // Sets the lateinit params before any lifecycle call, so connect(null) still leaves them
        // usable.
        captureParams = captureParamsExt
        LoggingService.writeLog(CameraModule::class.java.simpleName, "init: ${captureParams.documentType}", EnumLogLevel.DEBUG)
        this.cameraService = CameraServiceInterceptor()
    }

    /**
     * Liveness and selfie sessions need a front-facing camera, while any other document type
     * accepts any camera. A null or empty list gives false.
     */
    private fun checkIfOneCameraIsAvailable(): Boolean {
        cameras?.run {
            if (isNotEmpty()) {
                when (captureParams.documentType) {
                    DocumentType.LIVENESS, DocumentType.SELFIE -> {
                        for (characteristics in this) {
                            if (characteristics.facing === Facing.FRONT) {
                                return true
                            }
                        }
                    }
                    else -> return true
                }
            }
        }
        return false
    }

    private fun doStartCamera(cameraRequest: ZmqProtobuf.CameraRequest) {
        // When the result is null, no camera is started or opened and no response is sent from
        // here.
        mCharacteristics = ProtobufUtils.getCharacteristicFromCameraRequest(cameraRequest, cameras!!)
        mCharacteristics?.let {
            cameraService.startCamera(it, mCameraHandler)
            // The view is read after startCamera and handed to the UI before the camera is opened.
            previewReadyListener?.onCameraReady(cameraService.getCameraView())
            cameraService.openCamera()
        }
    }

    /**
     * Computed once on first use from toString, which gives the CAMERA sequence name "camera".
     */
    private val moduleName: String by lazy {
        this@CameraModule.toString()
    }

    /**
     * Counts as already open only if id, preview size, picture size, offset and zoom all equal the
     * current ones. A request that differs only in zoom therefore reopens the camera. With no
     * current characteristics, the null id never matches and the result is false.
     */
    private fun isCameraAlreadyOpen(cameraRequest: ZmqProtobuf.CameraRequest): Boolean {
        val previewId = cameraRequest.id.toInt()
        val currentCameraId = mCharacteristics?.cameraID
        return if (currentCameraId == previewId) {
            val previewSize = SizeUtils.convertToAXTSize(cameraRequest.previewSize)
            val currentPreviewSize = mCharacteristics?.previewSize
            if (previewSize == currentPreviewSize) {
                val pictureSize = SizeUtils.convertToAXTSize(cameraRequest.pictureSize)
                val currentPictureSize = mCharacteristics?.pictureSize
                if (pictureSize == currentPictureSize) {
                    val cameraOffset = Point(cameraRequest.previewOffset.x, cameraRequest.previewOffset.y)
                    val currentCameraOffset = mCharacteristics?.cameraOffset
                    if (cameraOffset == currentCameraOffset) {
                        val zoomFactor = cameraRequest.zoomFactor
                        val currentZoomFactor = mCharacteristics?.zoomRatio
                        zoomFactor == currentZoomFactor
                    } else false
                } else false
            } else false
        } else false
    }

    /**
     * If a camera is running and the request differs, the running service is stopped and replaced
     * by a fresh one of the same API before the request is applied. If no camera is running, the
     * request goes straight to doStartCamera.
     */
    private fun showCamera(cameraRequest: ZmqProtobuf.CameraRequest) {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "showCamera(cameraRequest.id=" + cameraRequest.id + ")", EnumLogLevel.DEBUG)
        if (cameraService.isStarted()) {
            if (isCameraAlreadyOpen(cameraRequest)) {
                // There is no camera to open again, just return that the camera
                // is opened with the latest horizontalFov.
                firstCameraCallback.sendCallbackMessage(
                    ZmqProtobuf.CameraResponse.newBuilder().setOk(true)
                        .setHFov(cameraService.currentHFov()).build()
                )
                return
            }
            cameraService.stopCamera()
            val cameraServiceInterceptor = cameraService as CameraServiceInterceptor
            cameraServiceInterceptor.cameraService = (
                if (isCamera1Used) {
                    Camera1Service(iCameraException, firstCameraCallback, resultListener, mContext).also {
                        // Binds a new autofocus helper to the new Camera1 instance so focus
                        // messages reach it.
                        autoFocusService = Camera1AutoFocusService(it, captureParams.documentType)
                    }
                } else {
                    Camera2Service(mContext, lifecycleScope, this@CameraModule, firstCameraCallback, captureParams.documentType, focusIgnore)
                }
            )
        }
        doStartCamera(cameraRequest)
    }

    /**
     * Reports every camera to the integrator first, then keeps only the enabled ones. If none
     * remain the session fails; otherwise their parameters go out as a message from this module.
     * The copied list holds the same Characteristics objects the filter reads afterwards.
     */
    private fun startCamera() {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "startCamera() -> sending IdcheckioInteraction.UPDATE_CAMERA_LIST with ${cameras?.size ?: 0} cameras", EnumLogLevel.DEBUG)
        sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UPDATE_CAMERA_LIST, AvailableCamerasMsg(ArrayList(cameras!!)))
        val filteredCameras = cameras?.filter { camera -> camera.isEnabled }
        LoggingService.writeLog(CameraModule::class.java.simpleName, "startCamera() -> after IdcheckioInteraction.UPDATE_CAMERA_LIST we have ${filteredCameras?.size ?: 0} cameras", EnumLogLevel.DEBUG)
        if (filteredCameras == null || filteredCameras.isEmpty()) {
            resultListener.onSdkFailed(IdcheckioError.NO_AVAILABLE_CAMERA.toErrorMsg("No camera available for session"))
        } else {
            msgHandler.sendMessage(this.toString(), ProtobufUtils.characteristicsToCameraParameters(filteredCameras, mContext))
        }
    }

    /**
     * Builds the Camera1 service with its autofocus helper, takes the camera list from it and
     * installs it behind the interceptor. On the fallback path this replaces the list read earlier
     * through CameraUtils.
     */
    private fun startCamera1() {
        val camera1Service = Camera1Service(iCameraException, firstCameraCallback, resultListener, mContext)
        autoFocusService = Camera1AutoFocusService(camera1Service, captureParams.documentType)
        cameras = camera1Service.getAllCameraInfos(mContext)
        (cameraService as CameraServiceInterceptor).cameraService = camera1Service
    }

    /**
     * Answers with a refusal carrying the action id when no camera is running, for example when
     * START_VIDEO arrives before any CAMERA_REQUEST.
     */
    private fun startVideo(startAV: ZmqProtobuf.StartAudioVideoCapture) {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "startVideo(videoActionId=" + startAV.videoActionId + ", fps=" + startAV.fps, EnumLogLevel.DEBUG)
        if (!cameraService.isStarted()) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "startVideo on not started camera", EnumLogLevel.DEBUG)
            msgHandler.sendMessage(
                this.toString(),
                ZmqProtobuf.StartAudioVideoCaptureResponse.newBuilder()
                    .setOk(false)
                    .setTsStarted(TimerTs.time)
                    .setReason("Camera not started: missing CameraRequest?")
                    .setVideoActionId(startAV.videoActionId)
                    .build()
            )
            return
        }
        LoggingService.writeLog(CameraModule::class.java.simpleName, "startVideo: TS -> " + TimerTs.time, EnumLogLevel.DEBUG)
        // Applies the video request to the current camera's characteristics and marks the capture
        // type as video before the service starts recording.
        ProtobufUtils.getCharacteristicFromVideoRequest(startAV, mCharacteristics!!)
        mCharacteristics?.captureType = CameraType.VIDEO
        cameraService.startVideo(startAV.videoActionId, startAV.withAudio, startAV.stream)
    }

    private fun stopVideo(stopAV: ZmqProtobuf.StopAudioVideoCapture) {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "stopVideo(stopAV.videoActionId=" + stopAV.videoActionId + ")", EnumLogLevel.DEBUG)
        cameraService.stopVideo(stopAV.videoActionId)
    }

    /**
     * Listens to all camera and broadcast messages plus liveness reset and quad;
     * disconnectInModule removes these same three sets.
     */
    override fun connectInModule() {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "connect in Camera Module", EnumLogLevel.DEBUG)
        msgHandler.registerListenerForMsgType(this, MsgType.CAMERA)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgList(this, listOf(EnumMsg.LIVENESS_RESET, EnumMsg.QUAD), false)
    }

    /**
     * Camera1 is chosen when it was chosen before, when any camera reports the LEGACY hardware
     * level, or when the extra parameter disables Camera2; otherwise Camera2 is chosen. For
     * example, two cameras with one LEGACY switch the whole module to Camera1. Having no usable
     * camera fails the session but does not undo resource creation.
     */
    override fun createInModule() {
        if (isCamera1Used) {
            startCamera1()
        } else {
            cameras = CameraUtils.getAllCameraInfos(mContext)
            val hasFullSupportToCamera2Api = cameras?.any { camera -> camera.hardWareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY } ?: false
            // The comparison with true makes a null extra parameter count as not set.
            if (hasFullSupportToCamera2Api || captureParams.getExtraParameterOrDefault(EnumExtraParameters.DISABLE_CAMERA2_API) == true) {
                isCamera1Used = true
                startCamera1()
            } else {
                (cameraService as CameraServiceInterceptor).cameraService = (
                    Camera2Service(
                        mContext,
                        lifecycleScope,
                        this@CameraModule,
                        firstCameraCallback,
                        captureParams.documentType,
                        focusIgnore
                    )
                )
            }
        }
        // Checked once the list is final, so on the Camera1 fallback the Camera1 list is the one
        // tested.
        if (!checkIfOneCameraIsAvailable()) {
            LoggingService.writeLog(CameraModule::class.java.simpleName, "No camera available", EnumLogLevel.INFO)
            resultListener.onSdkFailed(IdcheckioError.NO_AVAILABLE_CAMERA.toErrorMsg("No camera available for session"))
        }
    }

    /**
     * Autofocus is stopped before the camera. Reached through destroyResources, which has already
     * removed the message listeners.
     */
    override fun destroyInModule() {
        autoFocusService?.stopAutoFocus()
        cameraService.stopCamera()
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.CAMERA))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.LIVENESS_RESET, EnumMsg.QUAD))
    }

    override val currentModule: EnumModule get() = EnumModule.CAMERA

    fun handleSetSurfaceTexture(surfaceTexture: SurfaceTexture) {
        cameraService.handleSetSurfaceTexture(surfaceTexture)
    }

    /**
     * Only stored: the listener gets a view at the next camera open, not at once.
     */
    fun linkToUI(previewReadyListener: IPreviewReadyListener) {
        this.previewReadyListener = previewReadyListener
    }

    /**
     * Releasing resources also disconnects the module, and this happens before the disconnection
     * is reported outward.
     */
    override fun onCameraDisconnection() {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "onCameraDisconnection()", EnumLogLevel.DEBUG)
        destroyResources()
        iCameraException.onCameraDisconnection()
    }

    /**
     * After teardown, a failed CameraResponse naming the error code goes through the callback
     * chain, and then the error goes to iCameraException.
     */
    override fun onCameraError(error: Int) {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "onCameraError()", EnumLogLevel.DEBUG)
        destroyResources()
        firstCameraCallback.sendCallbackMessage(ZmqProtobuf.CameraResponse.newBuilder().setOk(false).setReason("onCameraError($error)").build())
        iCameraException.onCameraError(error)
    }

    /**
     * Routes handler messages to the current camera service. The data cast must match each message
     * kind or a ClassCastException is thrown.
     */
    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(CameraModule::class.java.simpleName, "onMsg($msg)", EnumLogLevel.DEBUG)
        when (msg) {
            EnumMsg.START_PREVIEW -> cameraService.startPreview()
            EnumMsg.STOP_PREVIEW -> cameraService.stopPreview()
            // START_CAPTURE is not handled locally; it becomes a start-capture request sent from
            // this module.
            EnumMsg.START_CAPTURE -> msgHandler.sendMessage(
                this.toString(),
                ZmqProtobuf.Request.newBuilder().setKind(ZmqProtobuf.Request.Kind.START_CAPTURE).build()
            )
            EnumMsg.AUTOFOCUS_STATUS -> autoFocusService?.getAutoFocusStatus()
            EnumMsg.START_AUTOFOCUS -> autoFocusService?.startAutofocus()
            EnumMsg.STOP_AUTOFOCUS -> autoFocusService?.stopAutoFocus()
            EnumMsg.LOCK_AE -> cameraService.changeAutoExposure(true)
            EnumMsg.LOCK_AWB -> cameraService.changeWhiteBalance(true)
            EnumMsg.UNLOCK_AE -> cameraService.changeAutoExposure(false)
            EnumMsg.UNLOCK_AWB -> cameraService.changeWhiteBalance(false)
            EnumMsg.TAKE_PICTURE -> cameraService.takePicture(false)
            EnumMsg.SEND_PREVIEW_FRAME -> cameraService.enableSendNextPreviewFrame()
            EnumMsg.LIVENESS_RESET -> cameraService.resetSession()
            EnumMsg.CAMERA_REQUEST -> showCamera(data as ZmqProtobuf.CameraRequest)
            EnumMsg.START_VIDEO -> startVideo(data as ZmqProtobuf.StartAudioVideoCapture)
            EnumMsg.STOP_VIDEO -> stopVideo(data as ZmqProtobuf.StopAudioVideoCapture)
            EnumMsg.START_FLASH -> cameraService.startFlash()
            // Only STOP_FLASH is acknowledged with an OK control response; START_FLASH gets no
            // reply here.
            EnumMsg.STOP_FLASH -> {
                cameraService.stopFlash()
                msgHandler.sendCtrlMsgResponse(
                    this.toString(),
                    EnumMsg.STOP_FLASH,
                    ZmqProtobuf.Response.Status.OK
                )
            }
            EnumMsg.AUTOFOCUS_ZONE -> cameraService.autofocusZone(data as ZmqProtobufResponse.Mask)
            else -> LoggingService.writeLog(CameraModule::class.java.simpleName, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
        }
    }

    /**
     * AbstractModule.start runs createResources before this, so the camera list exists when it is
     * reported.
     */
    override fun startInModule() {
        startCamera()
    }
}
