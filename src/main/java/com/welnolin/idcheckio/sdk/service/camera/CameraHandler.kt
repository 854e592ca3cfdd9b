package com.welnolin.idcheckio.sdk.service.camera

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Message
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import com.welnolin.idcheckio.sdk.service.log.LoggingService.writeLog
import java.lang.ref.WeakReference

/**
 * Custom Handler that forwards messages to the camera module.
 *
 * @param module the camera module instance.
 */
class CameraHandler(module: CameraModule) : Handler() {

    companion object {
        const val TAG = "CameraHandler"

        // Must match handler argument
        const val MSG_SET_SURFACE_TEXTURE = 0
    }

    // Weak reference prevents memory leak.
    private val mWeakSdk: WeakReference<CameraModule> = WeakReference(module)

    /**
     * Handle an incoming message.
     *
     * @param inputMessage the input message
     */
    override fun handleMessage(inputMessage: Message) {
        // Runs on the looper of the thread that created this handler.
        val what = inputMessage.what
        writeLog(TAG, "CameraHandler [$this]: what=$what", EnumLogLevel.DEBUG)

        val camera = mWeakSdk.get()
        // The module may already have been garbage collected; the message is then dropped.
        if (camera == null) {
            writeLog(TAG, "handleMessage: component is null", EnumLogLevel.WARN)
            return
        }

        // Any other what value throws, which stops the looper thread.
        when (what) {
            MSG_SET_SURFACE_TEXTURE -> camera.handleSetSurfaceTexture(inputMessage.obj as SurfaceTexture)
            else -> throw RuntimeException("unknown msg $what")
        }
    }
}
