package com.welnolin.idcheckio.sdk.service.camera.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback that returns the newly configured session through [cont].
 *
 * @param cont the callback to use to return the newly configured session.
 * @param device the camera device that configured the session (only for logging purpose).
 */
class CaptureSessionCallback(private val cont: Continuation<CameraCaptureSession>,
                             private val device: CameraDevice) : CameraCaptureSession.StateCallback() {

    /**
     * Built locally so the failure is both logged and thrown to the suspended caller with the same
     * camera id.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
        val e = RuntimeException("Camera ${device.id} session configuration failed")
        // Appending "" turns the nullable message into a non-null String for the logger.
        LoggingService.writeLog(Camera2Service.TAG, e.message + "", EnumLogLevel.ERROR, e)
        cont.resumeWithException(e)
    }

    override fun onConfigured(session: CameraCaptureSession) {
        // The suspended caller gets the configured session as its result.
        cont.resume(session)
    }
}
