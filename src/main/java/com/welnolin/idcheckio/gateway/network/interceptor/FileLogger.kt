/*
 * Writes OkHttp logging-interceptor output to a file, one line per message, marking where each new
 * request begins; write errors are logged, not thrown.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File

internal class FileLogger(private val outFile: File): HttpLoggingInterceptor.Logger {
    val TAG = "FileLogger"

    override fun log(message: String) {
        try {
            // Request start lines share the "--> " prefix with the "--> END" closing line, which
            // must not open a new block.
            if (message.startsWith("--> ") && !message.startsWith("--> END")) outFile.appendText("\n\n== New Request ==\n")
            outFile.appendText(message + "\n")
            LoggingService.writeLog(TAG, "Request intercepted -> ${outFile.absolutePath}", EnumLogLevel.DEBUG)
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "Error during request interception", EnumLogLevel.ERROR, e)
        }
    }
}
