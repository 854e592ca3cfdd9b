package com.welnolin.idcheckio.sdk.service.log

import android.util.Log
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object LoggingService {

    var isLogDisable = false

    @JvmStatic
    @JvmOverloads
    fun writeLog(logTag: String, message: String, logLevel: EnumLogLevel, exception: Exception? = null) {
        if (!isLogDisable) {
            // Only INFO, WARN and ERROR reach Logcat; any other level is dropped, and nothing is
            // written while isLogDisable is true.
            when (logLevel) {
                EnumLogLevel.INFO -> Log.i(logTag, message, exception)
                EnumLogLevel.WARN -> Log.w(logTag, message, exception)
                EnumLogLevel.ERROR -> Log.e(logTag, message, exception)
                else -> { }
            }
        }
    }

}
