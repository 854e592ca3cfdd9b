/*
 * Writes messages to the Android log at the given level, unless logging is switched off for all
 * callers.
 */
package com.welnolin.idcheckio.sdk.service.log

import android.util.Log
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object LoggingService {

    /**
     * Process-wide flag; when true, writeLog discards every message.
     */
    var isLogDisable = false

    @JvmStatic
    @JvmOverloads
    fun writeLog(tag: String, message: String, level: EnumLogLevel, exception: Exception? = null) {
        if (!isLogDisable) {
            // Levels other than INFO, WARN and ERROR are silently dropped.
            when (level) {
                EnumLogLevel.INFO -> Log.i(tag, message, exception)
                EnumLogLevel.WARN -> Log.w(tag, message, exception)
                EnumLogLevel.ERROR -> Log.e(tag, message, exception)
                else -> { }
            }
        }
    }

}
