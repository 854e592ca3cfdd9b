/*
 * Keeps an activity's screen at full brightness and reports brightness readings as Measurement
 * messages. start saves the current brightness and mode, raises isStarted and launches a Timer
 * that posts work to the UI thread every 500 ms. That work reads the window brightness, or the
 * system value when the window has no override, and sends it to msgHandler under module when it
 * has changed. It then forces the window to full brightness. stop cancels the timer, writes the
 * saved values back to the window and clears the saved state.
 */
package com.welnolin.idcheckio.sdk.service.brightness

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.view.WindowManager
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.service.log.LoggingService.writeLog
import com.welnolin.idcheckio.sdk.utils.extension.getBrightness
import com.welnolin.idcheckio.sdk.utils.extension.getBrightnessAsFloat
import com.welnolin.idcheckio.sdk.utils.extension.getBrightnessMode
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import java.util.Timer
import java.util.TimerTask

internal class BrightnessService(val mContext: Context, val msgHandler: IMsgHandler, val module: String) {

    companion object {
        private const val TAG = "BrightnessService"
    }

    /**
     * Non-null only between start and stop; stop cancels it and drops the reference.
     */
    private var timer: Timer? = null
    /**
     * Filled by backupSettings and read by restoreSettings; when both saved fields are null,
     * restoreSettings falls back to full brightness.
     */
    private var previousSettingsBrightness: Int? = null
    private var previousSettingsMode: Int? = null
    private var isStarted = false
    /**
     * Last value sent, or null, so the first tick after start always sends a Measurement.
     */
    private var lastBrightness: Float? = null

    /**
     * Save actual screen settings in memory
     */
    private fun backupSettings() {
        previousSettingsBrightness = mContext.getBrightness()
        previousSettingsMode = mContext.getBrightnessMode()
        writeLog(TAG, "backupSettings: brightness=$previousSettingsBrightness mode=$previousSettingsMode", EnumLogLevel.DEBUG)
    }

    /**
     * Restore previous screen settings before library call
     */
    private fun restoreSettings() {
        writeLog(TAG, "restoreSettings : brightness=$previousSettingsBrightness mode=$previousSettingsMode", EnumLogLevel.DEBUG)

        // Restore previous screen settings
        val attributes = getActivity(mContext)?.window?.attributes
        // The backup is divided by 255, so 128 becomes about 0.50 on the window's 0..1 scale. With
        // no backup, full brightness is applied.
        // When the saved mode is automatic, the override is removed so the system brightness applies.
        attributes?.screenBrightness = if (previousSettingsMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else if (previousSettingsBrightness == null) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            (previousSettingsBrightness!! / 255.0).toFloat()
        }

        // The attributes object must be assigned back to the window for the new brightness to take
        // effect.
        getActivity(mContext)?.window?.attributes = attributes
    }

    /**
     * Start brightness virtual monitoring (user has changed brightness manually)
     */
    private fun startService() {
        // start raises isStarted before calling here, so a call from start always creates the
        // timer.
        if (isStarted) {
            timer = Timer().also {
                // The task runs with no initial delay, then every 500 ms, on the Timer's own
                // thread. The window work is therefore posted with runOnUiThread, and a tick does
                // nothing when the context holds no Activity.
                it.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val activity = getActivity(mContext)
                        activity?.runOnUiThread {
                            val attributes = activity.window?.attributes

                            // Read the current brightness and log its origin
                            val currentBrightness: Float
                            // screenBrightness is a non-null Float, so this case means the window
                            // attributes themselves are missing.
                            if (attributes?.screenBrightness == null) {
                                currentBrightness = mContext.getBrightnessAsFloat()
                                writeLog(TAG, "startService: attributes?.screenBrightness == null (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                            } else if (attributes.screenBrightness < 0) {
                                currentBrightness = mContext.getBrightnessAsFloat()
                                writeLog(TAG, "startService: attributes.screenBrightness < 0f (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                            } else {
                                currentBrightness = attributes.screenBrightness
                                writeLog(TAG, "startService: attributes.screenBrightness is ACTIVE (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                            }

                            // Checked again because a posted block can run after stop has cleared
                            // isStarted; it then leaves the restored window untouched.
                            if (isStarted) {
                                // Send brightness value if different from the lastBrightness value (following logs)
                                if (currentBrightness != lastBrightness) {
                                    writeLog(TAG, "startService: Brightness updated, sending new value : $currentBrightness (lastBrightness=$lastBrightness)", EnumLogLevel.DEBUG)
                                    msgHandler.sendMessage(module, ZmqProtobuf.Measurement.newBuilder()
                                            .setScreenBrightness(currentBrightness)
                                            .build()
                                    )
                                    lastBrightness = currentBrightness
                                }

                                // Reapplied on every tick, so any change to the window brightness
                                // is reported once and then overridden.
                                attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                                activity.window?.attributes = attributes
                            }
                        }
                    }
                }, 0, 500)
            }
        } else {
            writeLog(TAG, "startService: Service is stopped", EnumLogLevel.DEBUG)
        }
    }

    /**
     * Start brightness service
     */
    fun start() {
        // The backup is taken before isStarted is raised and the timer starts changing the window.
        backupSettings()
        isStarted = true
        startService()
    }

    /**
    * Stop brightness service
    */
    fun stop() {
        writeLog(TAG, "Stopping brightness service", EnumLogLevel.DEBUG)
        // restoreSettings runs before the saved values are cleared because it reads them.
        timer?.cancel()
        timer = null
        restoreSettings()
        isStarted = false
        lastBrightness = null
        previousSettingsMode = null
        previousSettingsBrightness = null
    }

    /**
     * Retrieve current activity
     */
    fun getActivity(context: Context?): Activity? {
        // Follows baseContext links until an Activity is found; a context that is neither an
        // Activity nor a wrapper yields null.
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }
}
