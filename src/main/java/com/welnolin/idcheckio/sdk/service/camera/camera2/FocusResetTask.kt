/*
 * Timer job that, when run, calls askFocus on the given Camera2Service, first writing a debug
 * "focus reset" log only if focusFailed is true.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera2

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.util.TimerTask

class FocusResetTask(private val focusFailed: Boolean, private val service: Camera2Service) : TimerTask() {
    override fun run() {
        if (focusFailed) LoggingService.writeLog(Camera2Service.TAG, "focus reset", EnumLogLevel.DEBUG)
        service.askFocus()
    }
}
