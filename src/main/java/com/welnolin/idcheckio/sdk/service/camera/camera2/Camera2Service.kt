/*
 * Runs one device camera through the Camera2 API for a capture flow. It opens the camera named by
 * the supplied Characteristics and builds one session that feeds the on-screen renderer, a YUV
 * ImageReader for frame analysis and, when a picture size is given, a JPEG ImageReader for stills.
 * The calls must come in order: startCamera stores the characteristics and builds the renderer,
 * then both openCamera and handleSetSurfaceTexture must reach checkViewReady before doStartCamera
 * opens the device. Focus runs as a small state machine: results from previewListener update
 * lastFocus and focusState, timers re-ask focus after 1.5 s, and autofocusZone turns a mask into a
 * metering rectangle. Preview frames are forwarded only when focus allows it and one at a time,
 * and every request change passes through the isStarted gate in safeCameraUpdate.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.media.ImageReader
import android.media.ImageReader.OnImageAvailableListener
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface

import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.module.camera.IFocusIgnore
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.video.MediaMuxerCaptureWrapper
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.TimerTs
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.google.protobuf.ByteString

import java.io.Closeable
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.io.use
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements CameraService for the Camera2 API and also listens on the preview ImageReader, so
 * analysis frames arrive in onImageAvailable on imageReaderThread.
 */
class Camera2Service(
    private val context: Context,
    private val lifecycleScope: CoroutineScope,
    private val cameraException: ICameraException,
    private val cameraCallback: ICameraCallback,
    private val documentType: DocumentType,
    private val focusIgnore: IFocusIgnore
): CameraService, OnImageAvailableListener {
    private val cameraManager: CameraManager by lazy {
        context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    /**
     * Receives session, capture and repeating-request callbacks. It is quit in stop() and never
     * recreated, so a stopped instance cannot run the camera again.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    private val cameraHandler = Handler(cameraThread.looper)
    /**
     * openCamera registers its device state callbacks on the main looper.
     */
    private val mainThreadHandler = Handler((Looper.getMainLooper()))
    /**
     * This builder is shared. The exposure, white-balance, flash and focus-zone calls change it in
     * place, and createCaptureRequest replaces it with a fresh preview template, dropping those
     * changes except flash, which setFlashIfNeeded re-applies.
     */
    private var captureRequest: CaptureRequest.Builder? = null
    private var characteristics: Characteristics? = null
    private var focusState: FocusState? = null
    private val imageReaderThread: HandlerThread = HandlerThread("imageReaderThread").also { it.start() }
    private val imageReaderHandler = Handler(imageReaderThread.looper)
    /**
     * Set by resetSession. The next createCaptureRequest then sends a single measurement capture
     * instead of starting the repeating request.
     */
    private var isCaptureNeeded = false
    private lateinit var imageReaderPreview: ImageReader
    /**
     * Initialized only when the characteristics carry a pictureSize; takePhoto and takePicture
     * depend on it.
     */
    internal lateinit var imageReaderPicture: ImageReader
    private var isFlashActivated = false
    private var isStarted = false
    private var isViewReady = false
    /**
     * Last CONTROL_AF_STATE seen in a result, or 0 when the result had none. onImageAvailable
     * drops frames unless this is PASSIVE_FOCUSED or FOCUSED_LOCKED.
     */
    private var lastFocus = 0
    /**
     * Null selects continuous autofocus in checkAndAddFocus. Once autofocusZone has set it, focus
     * runs as triggered AUTO focus on this area.
     */
    private var meteringRectangle: MeteringRectangle? = null
    /**
     * Re-asks focus 1.5 s after focus was reached. Cancelled when a new zone arrives or a zone
     * focus starts.
     */
    private var focusTimer: Timer? = null
    /**
     * False when the camera offers no usable AF mode. Frames are then forwarded without waiting
     * for focus, and zone focusing is skipped.
     */
    private var focusAvailable = false
    /**
     * Retries focus 1.5 s after a zone trigger if focus has not been reached. Cancelled by
     * askFocus and by a focused result.
     */
    private var tryToFocusTimer: Timer? = null
    /**
     * One-frame gate: cleared when a frame is sent and re-armed by enableSendNextPreviewFrame or
     * startPreview, so at most one frame is in flight.
     */
    private var enableSend = true
    private var sendPreview = false
    private lateinit var viewFinder: SurfaceViewRenderer
    private var isRecording = false
    /**
     * Together with the next flag, this picks which callback drives focus. The first one to
     * deliver an AF state takes over, and the other is ignored from then on.
     */
    private var isOnCaptureCompletedAvailable = false
    private var isOnCaptureProgressedAvailable = false

    // region Callbacks
    private val previewListener = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            if (!isOnCaptureProgressedAvailable) {
                LoggingService.writeLog(TAG, "onCaptureCompleted", EnumLogLevel.VERBOSE)
                isOnCaptureCompletedAvailable = true
                checkFocus(result)
            }
        }

        // A partial result without an AF state clears its own flag and returns, so full results
        // keep driving focus.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
            if (!isOnCaptureCompletedAvailable) {
                LoggingService.writeLog(TAG, "onCaptureProgressed", EnumLogLevel.VERBOSE)
                if (partialResult.get(CaptureResult.CONTROL_AF_STATE) == null) {
                    isOnCaptureProgressedAvailable = false
                    return
                }
                isOnCaptureProgressedAvailable = true
                checkFocus(partialResult)
            }
        }
    }
    // endregion

    override fun openCamera() {
        checkViewReady()
    }

    /**
     * Suspends until the device opens and resumes with it. Disconnection, a device error or an
     * exception thrown by CameraManager.openCamera cancels the continuation instead, which throws
     * CancellationException in doStartCamera's coroutine so the session setup after it never runs.
     */
    @SuppressLint("MissingPermission")
    private suspend fun openCamera(manager: CameraManager, cameraId: String): CameraDevice? = suspendCancellableCoroutine { cont ->
        try {
            val stateCallback = object : CameraDevice.StateCallback() {
                // isStarted is set before resuming, so the createCaptureRequest call at the end of
                // doStartCamera passes the safeCameraUpdate gate.
                override fun onOpened(camera: CameraDevice) {
                    cameraCallback.sendCallbackMessage(
                        ZmqProtobuf.CameraResponse.newBuilder()
                            .setOk(true)
                            .setHFov(currentHFov())
                            .build()
                    )

                    isStarted = true
                    cont.resume(camera)
                }

                // Also runs after a successful open. The continuation is then already resumed, and
                // cancel has no effect on the caller.
                override fun onDisconnected(camera: CameraDevice) {
                    LoggingService.writeLog(TAG, "Camera $cameraId has been disconnected", EnumLogLevel.WARN)
                    stop()
                    cameraException.onCameraDisconnection()
                    cont.cancel(null)
                }

                // Maps the platform error code to text for the log only; the raw code goes to
                // cameraException.
                override fun onError(camera: CameraDevice, error: Int) {
                    val msg = when(error) {
                        CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                        CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                        CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                        CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                        CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                        else -> "Unknown"
                    }
                    val exc = java.lang.RuntimeException("Camera $cameraId error: ($error) $msg")
                    LoggingService.writeLog(TAG, exc.message!!, EnumLogLevel.ERROR, exc)
                    stop()
                    camera.close()
                    cameraException.onCameraError(error)
                    cont.cancel(null)
                }
            }
            // Returns at once; the outcome arrives later through stateCallback on the main thread.
            manager.openCamera(cameraId, stateCallback, mainThreadHandler)
        } catch(e: CameraAccessException) {
            LoggingService.writeLog(TAG, "openCamera: Failed to start camera", EnumLogLevel.ERROR, e)
            cont.cancel(null)
        } catch(e: NullPointerException) {
            LoggingService.writeLog(
                TAG,
                "openCamera: Failed to access Camera2API -> unsupported by device.",
                EnumLogLevel.ERROR,
                e
            )
            cont.cancel(null)
        } catch (e: SecurityException) {
            // Of the three exceptions caught here, only this one also notifies cameraException.
            // The other two just log and cancel.
            LoggingService.writeLog(TAG, "openCamera: Camera permission is missing", EnumLogLevel.ERROR, e)
            cameraException.onCameraDisconnection()
            cont.cancel(null)
        }
    }

    /**
     * Starts a new focus cycle by rebuilding the repeating request. If resetSession is pending,
     * that rebuild sends the one-shot capture instead.
     */
    internal fun askFocus() {
        LoggingService.writeLog(TAG, "focus asked", EnumLogLevel.DEBUG)
        tryToFocusTimer?.cancel()
        setFocusState(FocusState.FOCUS_ASKED)
        createCaptureRequest(false)
    }

    /**
     * Applied only on the repeating path. With no zone it prefers CONTINUOUS_VIDEO, then
     * CONTINUOUS_PICTURE, else marks focus unavailable. With a zone and FOCUS_ASKED it sets AUTO
     * mode and cancels any running trigger, so the next INACTIVE result lets checkFocus start
     * doAutofocusZone.
     */
    private fun checkAndAddFocus() {
        if (meteringRectangle == null) {
            if (characteristics?.afAvailableMode?.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) == true) {
                focusAvailable = true
                captureRequest?.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
                )
                LoggingService.writeLog(TAG, "autofocus is CONTROL_AF_MODE_CONTINUOUS_VIDEO", EnumLogLevel.DEBUG)
            } else if (characteristics?.afAvailableMode?.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) == true) {
                focusAvailable = true
                captureRequest?.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                LoggingService.writeLog(TAG, "autofocus is CONTROL_AF_MODE_CONTINUOUS_PICTURE", EnumLogLevel.DEBUG)
            } else {
                focusAvailable = false
                LoggingService.writeLog(TAG, "autofocus not available for this camera", EnumLogLevel.DEBUG)
            }
        } else if (focusState == FocusState.FOCUS_ASKED) {
            captureRequest?.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_AUTO
            )
            captureRequest?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
            )
            lastFocus = 0
        }
    }

    /**
     * Advances the focus state machine. A result of INACTIVE while FOCUS_ASKED starts the zone
     * trigger. PASSIVE_FOCUSED or FOCUSED_LOCKED while FOCUS_STARTED moves to FOCUS and schedules
     * a refocus. NOT_FOCUSED_LOCKED in any state asks again at once.
     */
    private fun checkFocus(captureResult: CaptureResult) {
        lastFocus = captureResult.get(CaptureResult.CONTROL_AF_STATE) ?: 0
        LoggingService.writeLog(TAG,
            "Last focus level : $lastFocus",
            EnumLogLevel.VERBOSE
        )
        if (isFocusAsked(captureResult)) {
            LoggingService.writeLog(TAG,
                "focus is now inactive",
                EnumLogLevel.VERBOSE
            )
            if (meteringRectangle != null)
                doAutofocusZone()
        } else if (isFocusStarted(captureResult)) {
            LoggingService.writeLog(TAG,
                "focus ready",
                EnumLogLevel.VERBOSE
            )
            tryToFocusTimer?.cancel()
            setFocusState(FocusState.FOCUS)
            // A fresh Timer each time. If stop() cancels it on another thread before schedule
            // runs, Timer.schedule throws IllegalStateException, which safeSchedule logs.
            focusTimer = Timer()
            safeSchedule { focusTimer?.schedule(focusTimer(), 1500L) }
        } else if (isFocusBlocked(captureResult)) {
            LoggingService.writeLog(TAG,
                "focus blocked",
                EnumLogLevel.VERBOSE
            )
            askFocus()
        }
    }

    /**
     * The first call only records readiness, and any call after that starts the camera. openCamera
     * and handleSetSurfaceTexture both call this, in either order.
     */
    private fun checkViewReady() {
        if (isViewReady) {
            doStartCamera()
        } else {
            isViewReady = true
        }
    }

    /**
     * Synchronized because it is called from the main thread, the camera thread, timer threads and
     * the takePicture completion handler. Does nothing unless the camera is started.
     */
    @Synchronized
    private fun createCaptureRequest(oneShot: Boolean) {
        safeCameraUpdate {
            // Only the renderer and preview reader are targets here; the JPEG reader is targeted
            // only by takePhoto's still request.
            captureRequest = camera?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)?.apply {
                addTarget(viewFinder.surface!!)
                addTarget(imageReaderPreview.surface)
                setFlashIfNeeded(this)
            }
            if (!oneShot && !isCaptureNeeded) {
                checkAndAddFocus()
                session?.setRepeatingRequest(captureRequest!!.build(), previewListener, cameraHandler)
            } else {
                // Cleared before capturing so the call that doOneShotCapture's callback makes
                // starts the repeating request.
                isCaptureNeeded = false
                val request = captureRequest!!.build()
                doOneShotCapture(request)
            }
        }
    }

    /**
     * Suspends until the session is configured. A failed configuration resumes with the exception,
     * which doStartCamera catches to stop the camera.
     */
    private suspend fun createCaptureSession(
        device: CameraDevice,
        targets: List<Surface>,
        handler: Handler? = null
    ): CameraCaptureSession = suspendCoroutine { cont ->
        device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) = cont.resume(session)

            // The exception resumes the caller, where doStartCamera catches it as a
            // RuntimeException.
            override fun onConfigureFailed(session: CameraCaptureSession) {
                val exc = RuntimeException("Capture session configuration failed for camera ${device.id}")
                LoggingService.writeLog(TAG, exc.message!!, EnumLogLevel.ERROR, exc)
                cont.resumeWithException(exc)
            }
        }, handler)
    }

    /**
     * Sends a single preview-template capture and, once it completes, reports its sensor values
     * and starts the repeating preview. If capture throws, the error is only logged and no
     * repeating request is set from here.
     */
    private fun doOneShotCapture(captureRequest: CaptureRequest) {
        try {
            LoggingService.writeLog(TAG,
                "Capturing sample preview for Measurement analysis",
                EnumLogLevel.VERBOSE
            )
            val callback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    LoggingService.writeLog(
                        TAG,
                        "previewSessionStateCallback.onCaptureCompleted ${result.get(CaptureResult.LENS_APERTURE)}",
                        EnumLogLevel.DEBUG
                    )
                    logCharacteristics(result)
                    createCaptureRequest(false)
                }
            }
            session?.capture(captureRequest, callback, cameraHandler)
        } catch (i: IllegalStateException) {
            LoggingService.writeLog(
                TAG,
                "previewSessionStateCallback.onConfigured: IllegalStateException while trying to capture sample preview",
                EnumLogLevel.INFO,
                i
            )
        } catch (e: CameraAccessException) {
            LoggingService.writeLog(TAG, "Failed to access camera", EnumLogLevel.ERROR, e)
        } catch (i: IllegalArgumentException) {
            LoggingService.writeLog(TAG, "Surface is not ready", EnumLogLevel.INFO, i)
        }
    }

    /**
     * Runs on the main dispatcher and returns at once if startCamera has not supplied
     * characteristics. The order matters: open the device, create the preview reader, size the
     * renderer's buffer, gather all targets, then configure the session. The first request is a
     * one-shot measurement for LIVENESS documents and a repeating preview otherwise.
     */
    private fun doStartCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            if(characteristics == null) return@launch

            camera = openCamera(cameraManager, characteristics!!.cameraID.toString())
            logOpenedCamera()
            imageReaderPreview = ImageReader.newInstance(
                characteristics!!.previewSize!!.width,
                characteristics!!.previewSize!!.height,
                ImageFormat.YUV_420_888,
                IMAGE_BUFFER_SIZE
            ).apply { setOnImageAvailableListener(this@Camera2Service, imageReaderHandler) }
            // Matches the renderer's buffers to the preview size. It must happen before the
            // session is configured with this surface.
            viewFinder.mSurfaceTexture?.setDefaultBufferSize(characteristics!!.previewSize!!.width, characteristics!!.previewSize!!.height)

            val targets = arrayListOf(viewFinder.surface!!, imageReaderPreview.surface)
            if (characteristics!!.pictureSize != null) {
                imageReaderPicture = ImageReader.newInstance(
                    characteristics!!.pictureSize!!.width,
                    characteristics!!.pictureSize!!.height,
                    ImageFormat.JPEG,
                    IMAGE_BUFFER_SIZE
                )
                targets.add(imageReaderPicture.surface)
            }
            // A failed configuration stops the camera, and no request is sent.
            session = try {
                createCaptureSession(camera!!, targets, cameraHandler)
            } catch (e: RuntimeException) {
                stop()
                return@launch
            }
            createCaptureRequest(documentType == DocumentType.LIVENESS)
        }

    }

    /**
     * Builds a one-shot task that restarts focus; focusFailed only appears in the log. Called with
     * true for the retry after a zone trigger and with false for the periodic refocus.
     */
    private fun focusTimer(focusFailed: Boolean = false): TimerTask {
        return object : TimerTask() {
            override fun run() {
                LoggingService.writeLog(TAG, "focus timer elapsed (focusFailed:$focusFailed)", EnumLogLevel.VERBOSE)
                askFocus()
            }
        }
    }

    /**
     * Creates the temp directory if it is missing and names the file after videoActionId, falling
     * back to "liveness". For id 7 the file is filesDir/idcheckio_temp/7.mp4.
     */
    private fun getVideoFileName(): String {
        val directory = File(context.filesDir.absolutePath, "idcheckio_temp")
        if (!directory.exists()) {
            directory.mkdir()
        }

        return context.filesDir.absolutePath + "/idcheckio_temp/" + (characteristics?.videoActionId ?: "liveness") + ".mp4"
    }

    /**
     * True only when a cycle was asked for and the AF engine reports INACTIVE, meaning the cancel
     * trigger has taken effect.
     */
    private fun isFocusAsked(captureResult: CaptureResult): Boolean {
        return captureResult.get(CaptureResult.CONTROL_AF_STATE) ==
                CaptureResult.CONTROL_AF_STATE_INACTIVE &&
                focusState == FocusState.FOCUS_ASKED
    }

    /**
     * Unlike the other two checks, this one ignores focusState.
     */
    private fun isFocusBlocked(captureResult: CaptureResult): Boolean {
        return captureResult.get(CaptureResult.CONTROL_AF_STATE) ==
                CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
    }

    /**
     * Accepts both passive and locked focus, but only while a zone trigger is running.
     */
    private fun isFocusStarted(captureResult: CaptureResult): Boolean {
        return (captureResult.get(CaptureResult.CONTROL_AF_STATE) ==
                CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED ||
                captureResult.get(CaptureResult.CONTROL_AF_STATE) ==
                CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                ) &&
                focusState == FocusState.FOCUS_STARTED
    }

    /**
     * Passed to the renderer when startCamera builds it.
     */
    private fun isPortrait(): Boolean {
        val orientation = context.resources.configuration.orientation
        return (orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Exposure time arrives in nanoseconds and is sent in seconds: 33,333,333 ns becomes
     * 0.033333333. Any value missing from the result is sent as "N/A".
     */
    private fun logCharacteristics(result: TotalCaptureResult) {
        val iso = result.get(CaptureResult.SENSOR_SENSITIVITY)
        val expoD = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.div(1e9)
        val aperture = result.get(CaptureResult.LENS_APERTURE)
        LoggingService.writeLog(
            TAG,
            "logCharacteristics: ISO=${iso}, expoDuration=${expoD}, aperture=${aperture}",
            EnumLogLevel.DEBUG
        )
        cameraCallback.sendCallbackMessage(
            ZmqProtobuf.Measurement.newBuilder().setSensor(
                ZmqProtobuf.SensorMeasurement.newBuilder()
                    .setExposureTime(expoD?.toString() ?: "N/A")
                    .setAperture(aperture?.toString() ?: "N/A")
                    .setSensitivity(iso?.toString() ?: "N/A")
                    .build()
            ).build()
        )
    }

    /**
     * Logs and traces the hardware level; any unlisted value is reported as UNKNOWN.
     */
    private fun logOpenedCamera() {
        val hardwareLevel = when (characteristics?.hardWareLevel) {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
            else -> "UNKNOWN"
        }
        RemoteTrace.trace("Camera 2 API : hardwareLevel=$hardwareLevel!")
        LoggingService.writeLog(
            TAG,
            "Camera ACTIVATED : cameraID=${characteristics?.cameraID} facing=${characteristics?.facing} -> hardwareLevel=$hardwareLevel",
            EnumLogLevel.DEBUG
        )
    }

    /**
     * Runs the update only when started, so calls made before onOpened or after stop() are dropped
     * without a log. Access, state and surface exceptions are only logged. A SecurityException
     * stops the camera and reports error code 3.
     */
    private fun safeCameraUpdate(lambda: () -> Unit) {
        try {
            if (isStarted) {
                lambda.invoke()
            }
        } catch (e: CameraAccessException) {
            LoggingService.writeLog(TAG, "Failed to update capture request", EnumLogLevel.INFO, e)
        } catch (i: IllegalStateException) {
            LoggingService.writeLog(TAG, "Session is not active", EnumLogLevel.INFO, i)
        } catch (i: IllegalArgumentException) {
            LoggingService.writeLog(TAG, "Surface is not ready", EnumLogLevel.INFO, i)
        }  catch (s: SecurityException) {
            LoggingService.writeLog(TAG, "Camera is used by another process and can't be reused", EnumLogLevel.INFO, s)
            stop()
            cameraException.onCameraError(3)
        }
    }

    /**
     * Timer.schedule throws IllegalStateException once its timer has been cancelled, which can
     * happen when stop() runs on another thread.
     */
    private fun safeSchedule(lambda: () -> Unit) {
        try {
            lambda.invoke()
        } catch (s: IllegalStateException) {
            LoggingService.writeLog(
                TAG,
                "Camera is being stopped, timer scheduling will not be executed.",
                EnumLogLevel.INFO,
                s
            )
        }
    }

    /**
     * Acknowledges a lock or unlock request with OK status.
     */
    private fun sendOkCallbackFor(requestKind: ZmqProtobuf.Request.Kind) {
        cameraCallback.sendCallbackMessage(
            ZmqProtobuf.Response.newBuilder().setRequest(requestKind)
                .setStatus(ZmqProtobuf.Response.Status.OK)
                .build()
        )
    }

    /**
     * Torch mode rather than a flash pulse, so the light stays on across preview frames and
     * rebuilt requests.
     */
    private fun setFlashIfNeeded(captureRequest: CaptureRequest.Builder) {
        if (isFlashActivated) {
            captureRequest.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_TORCH
            )
        }
    }

    private fun setFocusState(focusState: FocusState) {
        LoggingService.writeLog(TAG,
            "changing from ${this.focusState} to $focusState",
            EnumLogLevel.VERBOSE
        )
        this.focusState = focusState
    }

    /**
     * Suspends until one JPEG image arrives. It needs a started session and an initialized
     * imageReaderPicture. Without a started session it resumes with a CancellationException.
     */
    private suspend fun takePhoto() = suspendCoroutine<StillCaptureResult> { cont ->
        session?.takeIf { isStarted }?.let { session ->

            // Flush any images left in the image reader
            @Suppress("ControlFlowWithEmptyBody")
            while (imageReaderPicture.acquireNextImage()?.also { it.close() } != null) {
            }

            // Start a new image queue
            val imageQueue = ArrayBlockingQueue<Image>(IMAGE_BUFFER_SIZE)
            // Captured images are handed from the reader thread to the waiting coroutine through
            // this queue.
            imageReaderPicture.setOnImageAvailableListener({ reader ->
                reader.acquireNextImage()?.let { imageQueue.add(it) }
            }, imageReaderHandler)

            // A separate still request targets only the JPEG reader, and the repeating preview
            // keeps running alongside it.
            val captureRequest = session.device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply { addTarget(imageReaderPicture.surface) }
            setFlashIfNeeded(captureRequest)
            session.capture(captureRequest.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    super.onCaptureCompleted(session, request, result)
                    // The capture can complete before its image is available, so a coroutine in
                    // the caller's context blocks on the queue until the JPEG arrives.
                    lifecycleScope.launch(cont.context) {
                        // Wait for the captured picture, then stop listening on the picture reader
                        val image = imageQueue.take()
                        // Detaches the listener so later JPEG images are not queued.
                        imageReaderPicture.setOnImageAvailableListener(null, null)
                        cont.resume(StillCaptureResult(image))
                    }
                }
            }, cameraHandler)

            // Leaves the builder so the exception resume below is not reached once a capture has
            // been issued.
            return@suspendCoroutine
        }
        cont.resumeWithException(CancellationException("Capture session is not available"))
    }

    /**
     * Converts a mask in preview coordinates into a sensor-space metering rectangle and restarts
     * focus. A null mask restarts focus with the current rectangle. A mask giving the same
     * rectangle as before returns without a new cycle.
     */
    override fun autofocusZone(mask: ZmqProtobufResponse.Mask?) {
        LoggingService.writeLog(TAG,
            "autofocusZone()",
            EnumLogLevel.DEBUG
        )
        // The mapping needs both the sensor active array and the preview size.
        if (characteristics == null || characteristics?.sensorInfoActiveArraySize == null || characteristics?.previewSize == null) {
            return
        }
        // A null AF mode list is treated as supporting AUTO.
        if (characteristics?.afAvailableMode == null || characteristics?.afAvailableMode?.contains(CaptureRequest.CONTROL_AF_MODE_AUTO) == true) {
            focusAvailable = true
            if (mask != null) {
                LoggingService.writeLog(
                    TAG,
                    "AutoFocus mask : leftTop(${mask.leftTop.x}, ${mask.leftTop.y}), " +
                            "rightTop(${mask.rightTop.x}, ${mask.rightTop.y}), " +
                            "rightBottom(${mask.rightBottom.x}, ${mask.rightBottom.y}), " +
                            "leftBottom(${mask.leftBottom.x}, ${mask.leftBottom.y})",
                    EnumLogLevel.DEBUG
                )
                // Sensor pixels per preview pixel on each axis. With a 4000x3000 array and a
                // 1280x720 preview, scaleX is 3.125 and scaleY is about 4.17.
                val scaleX = characteristics!!.sensorInfoActiveArraySize!!.width().toFloat() /
                        characteristics!!.previewSize!!.width
                val scaleY = characteristics!!.sensorInfoActiveArraySize!!.height().toFloat() /
                        characteristics!!.previewSize!!.height
                // The preview fits the sensor area with the smaller scale and is centered along the other axis
                val scale = if (scaleX <= scaleY) scaleX else scaleY

                // Only the axis with the larger ratio is offset. In the example scale is 3.125,
                // translationX is 0 and translationY is (3000 - 720 * 3.125) / 2 = 375.
                val translationX = if (scaleX <= scaleY)
                    0
                else ((characteristics!!.sensorInfoActiveArraySize!!.width() -
                        (characteristics!!.previewSize!!.width * scale)) / 2).roundToInt()

                val translationY = if (scaleX <= scaleY)
                    ((characteristics!!.sensorInfoActiveArraySize!!.height() -
                            (characteristics!!.previewSize!!.height * scale)) / 2).roundToInt()
                else 0

                // Half the mask's scaled size. A mask from (400,200) to (880,520) gives 750 by
                // 500.
                val zoneWidth = (mask.rightTop.x - mask.leftTop.x) * scale / 2
                val zoneHeight = (mask.leftBottom.y - mask.leftTop.y) * scale / 2
                // A quarter of the scaled size plus the centering shift moves the half-size zone
                // onto the mask's center. In the example offsetX is 375 and offsetY is 625.
                val offsetX = (zoneWidth / 2).roundToInt() + translationX
                val offsetY = (zoneHeight / 2).roundToInt() + translationY

                val width = zoneWidth.roundToInt()
                val height = zoneHeight.roundToInt()

                // In the example the rectangle is left 1625, top 1250, 750 by 500, centered at
                // (2000,1500), the same center as the scaled and shifted mask.
                val left = (mask.leftTop.x * scale + offsetX).roundToInt()
                val top = (mask.leftTop.y * scale + offsetY).roundToInt()

                LoggingService.writeLog(
                    TAG,
                    "AutoFocusZone : left($left), top(${top}" +
                            "), width(${width}), height(${height})",
                    EnumLogLevel.DEBUG
                )

                val metering = MeteringRectangle(left, top, width, height, MeteringRectangle.METERING_WEIGHT_MAX)

                // Only the rectangle is compared; the weight is the same every time.
                if (meteringRectangle?.rect == metering.rect) {
                    return
                }
                meteringRectangle = metering
            }
            // Stops a pending refocus so it does not interfere with the new zone cycle.
            focusTimer?.cancel()
            askFocus()
        } else {
            LoggingService.writeLog(
                TAG,
                "CONTROL_AF_MODE_AUTO is not available, we can't use area focus.",
                EnumLogLevel.INFO
            )
        }
    }

    /**
     * Changes the shared builder, so the lock lasts only until createCaptureRequest rebuilds it.
     * OK is sent whenever the camera is started, even if there is no builder.
     */
    override fun changeAutoExposure(toggle: Boolean) {
        LoggingService.writeLog(
            TAG,
            "changeAutoExposure(lock=$toggle)",
            EnumLogLevel.DEBUG
        )
        safeCameraUpdate {
            captureRequest?.let { builder ->
                builder.set(CaptureRequest.CONTROL_AE_LOCK, toggle)
                session?.setRepeatingRequest(builder.build(), previewListener, cameraHandler)
            } ?: LoggingService.writeLog(TAG, "changeAutoExposure : captureRequestBuilder is null", EnumLogLevel.WARN)
            if (toggle) sendOkCallbackFor(ZmqProtobuf.Request.Kind.LOCK_AE)
            else sendOkCallbackFor(ZmqProtobuf.Request.Kind.UNLOCK_AE)
        }
    }

    /**
     * Same pattern as auto exposure: the lock is lost on the next rebuild, and OK is sent whenever
     * the camera is started.
     */
    override fun changeWhiteBalance(toggle: Boolean) {
        LoggingService.writeLog(
            TAG,
            "changeWhiteBalance(lock=$toggle)",
            EnumLogLevel.DEBUG
        )
        safeCameraUpdate {
            captureRequest?.let { builder ->
                builder.set(CaptureRequest.CONTROL_AWB_LOCK, toggle)
                session?.setRepeatingRequest(builder.build(), previewListener, cameraHandler)
            } ?: LoggingService.writeLog(TAG, "changeWhiteBalance : captureRequest is null", EnumLogLevel.WARN)
            if (toggle) sendOkCallbackFor(ZmqProtobuf.Request.Kind.LOCK_AWB)
            else sendOkCallbackFor(ZmqProtobuf.Request.Kind.UNLOCK_AWB)
        }
    }

    /**
     * 0.0 until startCamera has supplied characteristics.
     */
    override fun currentHFov(): Double = characteristics?.horizontalViewAngle ?: 0.0

    /**
     * Starts a zone focus. It moves to FOCUS_STARTED and arms the 1.5 s retry before checking
     * support, so the retry is scheduled even when zones are unsupported. The regions go out first
     * in a repeating request with an IDLE trigger, and the START trigger follows as a single
     * capture, so it fires once rather than on every frame.
     */
    @Synchronized
    fun doAutofocusZone() {
        LoggingService.writeLog(TAG,
            "doAutofocusZone()",
            EnumLogLevel.DEBUG
        )
        focusTimer?.cancel()
        setFocusState(FocusState.FOCUS_STARTED)
        tryToFocusTimer = Timer()
        safeSchedule {
            tryToFocusTimer?.schedule(
                focusTimer(true),
                1500L
            )
        }

        safeCameraUpdate {
            if (characteristics == null ||
                !(characteristics!!.isMeteringAreaAFSupported) ||
                !focusAvailable
            ) {
                LoggingService.writeLog(
                    TAG,
                    "AutoFocusZone : camera have no focus - focusAvailable:$focusAvailable ; " +
                            "meteringAreaSupported:${characteristics?.isMeteringAreaAFSupported}",
                    EnumLogLevel.DEBUG
                )
                return@safeCameraUpdate
            }
            captureRequest?.let { builder ->
                builder.set(
                    CaptureRequest.CONTROL_AF_REGIONS,
                    arrayOf(meteringRectangle)
                )
                builder.set(
                    CaptureRequest.CONTROL_AE_REGIONS,
                    arrayOf(meteringRectangle)
                )
                builder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_AUTO
                )
                builder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE
                )
                session?.setRepeatingRequest(
                    builder.build(),
                    previewListener,
                    cameraHandler
                )
                builder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_START
                )
                session?.capture(builder.build(), previewListener, cameraHandler)
            } ?: LoggingService.writeLog(TAG, "AutoFocusZone : captureRequest is null", EnumLogLevel.DEBUG)
        }
    }

    /**
     * Re-arms the one-frame gate that onImageAvailable cleared.
     */
    override fun enableSendNextPreviewFrame() {
        LoggingService.writeLog(TAG, "Enabling sending next frame.", EnumLogLevel.VERBOSE)
        enableSend = true
    }

    /**
     * Valid only after startCamera, which creates the renderer.
     */
    override fun getCameraView(): SurfaceViewRenderer {
        return viewFinder
    }

    /**
     * The second readiness signal. The renderer is registered for frame-available callbacks before
     * the camera can start.
     */
    override fun handleSetSurfaceTexture(st: SurfaceTexture) {
        st.setOnFrameAvailableListener(viewFinder)
        checkViewReady()
    }

    override fun isStarted(): Boolean {
        return isStarted
    }

    /**
     * Runs on imageReaderThread. acquireLatestImage drops older buffered frames. A frame passes
     * only when focus is reached, unavailable or ignored, and it is sent only if preview is on and
     * the gate is armed. The image is closed right after that, since the reader holds only two.
     */
    override fun onImageAvailable(reader: ImageReader?) {
        try {
            reader?.acquireLatestImage()?.let { image ->
                if (lastFocus != CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED &&
                    lastFocus != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED &&
                    focusAvailable &&
                    !focusIgnore.mustFocusBeIgnored()
                ) {
                    image.close()
                    return
                }
                try {
                    if (sendPreview && enableSend) {
                        enableSend = false
                        cameraCallback.sendNativePreview(image)
                    }
                } catch (e: NativeException) {
                    LoggingService.writeLog(TAG, "Failed to send information to image bus.", EnumLogLevel.INFO, e)
                }
                image.close()
            }
        } catch (i: IllegalStateException) {
            LoggingService.writeLog(TAG, "Too many images are currently acquired", EnumLogLevel.INFO, i)
        }
    }

    /**
     * Makes the next request rebuild a one-shot measurement capture before the repeating preview
     * resumes.
     */
    override fun resetSession() {
        isCaptureNeeded = true
    }

    /**
     * Does not open the camera. It stores the characteristics and builds the renderer, and both
     * must exist before the readiness calls.
     */
    override fun startCamera(characteristics: Characteristics, handler: CameraHandler) {
        LoggingService.writeLog(TAG,
            "startCamera(characteristics:$characteristics)",
            EnumLogLevel.DEBUG
        )
        this.characteristics = characteristics

        viewFinder = SurfaceViewRenderer(
            context,
            handler,
            characteristics,
            cameraCallback,
            isPortrait()
        )
    }

    /**
     * The flag is recorded only while started, because it is set inside the gate.
     */
    override fun startFlash() {
        LoggingService.writeLog(TAG,
            "startFlash",
            EnumLogLevel.VERBOSE
        )
        safeCameraUpdate {
            isFlashActivated = true
            captureRequest?.let { builder ->
                builder.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH
                )
                session?.setRepeatingRequest(builder.build(), previewListener, cameraHandler)
            } ?: LoggingService.writeLog(TAG, "startFlash : captureRequest is null", EnumLogLevel.DEBUG)
        }
    }

    /**
     * The request is rebuilt later on the main thread, while the send flags are set right away.
     */
    override fun startPreview() {
        LoggingService.writeLog(TAG,
            "startPreview()",
            EnumLogLevel.DEBUG
        )
        lifecycleScope.launch(Dispatchers.Main) {
            createCaptureRequest(false)
        }
        sendPreview = true
        enableSend = true
    }

    /**
     * The id and audio flag are stored before getVideoFileName reads videoActionId.
     */
    override fun startVideo(videoActionId: Int, withAudio: Boolean, streamingMode: Boolean) {
        LoggingService.writeLog(TAG,
            "startVideo(videoActionId:$videoActionId): TS -> ${TimerTs.time}",
            EnumLogLevel.DEBUG
        )
        characteristics?.withAudio = withAudio
        characteristics?.videoActionId = videoActionId
        viewFinder.setMediaMuxer(
            MediaMuxerCaptureWrapper(
                getVideoFileName(),
                streamingMode,
                videoActionId
            )
        )
        viewFinder.startRecording()
        isRecording = true

    }

    /**
     * Acts only once while started. Timers are cancelled before the session and device close, then
     * the readers close and both handler threads quit.
     */
    fun stop() {
        if (isStarted) {
            isStarted = false
            focusTimer?.cancel()
            tryToFocusTimer?.cancel()
            session?.close()
            camera?.close()
            if (::imageReaderPreview.isInitialized) imageReaderPreview.close()
            if (::imageReaderPicture.isInitialized) imageReaderPicture.close()
            cameraThread.quitSafely()
            imageReaderThread.quitSafely()
        }
    }

    override fun stopCamera() {
        LoggingService.writeLog(TAG,
            "stopCamera()",
            EnumLogLevel.DEBUG
        )
        stop()
    }

    /**
     * Clears the flag so rebuilt requests no longer add the torch.
     */
    override fun stopFlash() {
        LoggingService.writeLog(TAG,
            "stopFlash",
            EnumLogLevel.VERBOSE
        )
        safeCameraUpdate {
            isFlashActivated = false
            captureRequest?.let { builder ->
                builder.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF
                )
                session?.setRepeatingRequest(builder.build(), previewListener, cameraHandler)
            } ?: LoggingService.writeLog(TAG, "stopFlash : captureRequest is null", EnumLogLevel.DEBUG)
        }
    }

    /**
     * Only stops forwarding frames; the camera and repeating request keep running.
     */
    override fun stopPreview() {
        LoggingService.writeLog(TAG,
            "stopPreview()",
            EnumLogLevel.DEBUG
        )
        sendPreview = false
    }

    /**
     * Stores the id even when no recording is running.
     */
    override fun stopVideo(videoActionId: Int?) {
        LoggingService.writeLog(TAG,
            "stopVideo(videoActionId:$videoActionId)",
            EnumLogLevel.DEBUG
        )
        characteristics?.videoActionId = videoActionId
        if (isRecording) {
            LoggingService.writeLog(TAG, "Stopping video recording...", EnumLogLevel.DEBUG)
            viewFinder.stopRecording()
            isRecording = false
        }
    }

    /**
     * isManual is only logged. The photo is taken on the IO dispatcher, and use closes the image
     * through StillCaptureResult even if sending fails.
     */
    override fun takePicture(isManual: Boolean) {
        LoggingService.writeLog(TAG,
            "takePicture(isManual:$isManual)",
            EnumLogLevel.DEBUG
        )
        val job = lifecycleScope.launch(Dispatchers.IO) {
            takePhoto().use { result ->
                LoggingService.writeLog(TAG, "Result received: $result", EnumLogLevel.DEBUG)
                val image = result.image
                val ts = TimerTs.time
                val bytes = ImageUtils.ImageToBytes(image)
                LoggingService.writeLog(TAG, "PICTURE GETBYTES ${TimerTs.time -
                        ts}", EnumLogLevel.VERBOSE)
                // The picture reader is JPEG, so NV21 is reported only for any other format.
                val imgFormat = if (image.format == ImageFormat.JPEG) {
                    ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG
                } else ZmqProtobufResponse.eImageFormat.ImageFormat.NV21
                cameraCallback.sendCallbackMessage(
                    ZmqProtobufResponse.Image.newBuilder()
                        .setData(ByteString.copyFrom(bytes, 0, bytes.size))
                        .setFormat(imgFormat)
                        .setWidth(image.width)
                        .setHeight(image.height)
                        .build()
                )
                image.close()
            }
        }
        // Rebuilds the preview request whether the job completes, fails or is cancelled.
        job.invokeOnCompletion { createCaptureRequest(false) }
    }

    companion object {
        internal const val TAG = "Camera2Service"
        /**
         * maxImages for both readers and the capacity of takePhoto's queue.
         */
        private const val IMAGE_BUFFER_SIZE: Int = 2

        /**
         * Closeable, so use releases the image when the block ends.
         */
        data class StillCaptureResult(val image: Image): Closeable {
            override fun close() = image.close()
        }
    }
}
