package com.quavitro.conversation.sdk.feature.logger

import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloDateAdapter
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.utility.formatName
import java.util.Date
import org.json.JSONObject

/**
 * Controller over logs and it's redirection to several outputs
 */
@Keep
object Logger {
    private const val PREFIX: String = "[quaviTro SDK]"
    private const val MAX_LOG_LENGTH = 4000
    private const val TAG_SIZE = 23

    /**
     * Logs message with [tag] to the system log when [level] is at least the SDK log level,
     * and sends warnings and errors to Graylog.
     *
     * @param level The [Level] of the log.
     * @param tag The tag of the log.
     * @param message The message of the log.
     * @param error The error of the log if log is about an error.
     */
    internal fun log(
        level: Level = Level.VERBOSE,
        tag: String = "",
        message: String = "",
        error: Throwable? = null
    ) {
        // NONE disables both the system log and Graylog delivery.
        if (QuaviTroSDK.logLevel == Level.NONE) return

        val tagFormatted = tag.take(TAG_SIZE) // Trim to limit to system tag max length
        // The stack trace is appended before truncation, so long traces are cut at 4000
        // characters.
        var msgFormatted = "$PREFIX $message".let { logMsg ->
            error?.let {
                "$logMsg: ${it.message}. Caused by ${it.cause}\n${it.stackTraceToString()}"
            } ?: logMsg
        }

        // Cut message to the system log max length
        msgFormatted = msgFormatted.take(MAX_LOG_LENGTH)

        when {
            // Relies on the declaration order of Level.
            level.ordinal >= QuaviTroSDK.logLevel.ordinal -> {
                when (level) {
                    Level.VERBOSE -> Log.v(tagFormatted, msgFormatted)
                    Level.INFO -> Log.i(tagFormatted, msgFormatted)
                    Level.WARNING -> Log.w(tagFormatted, msgFormatted)
                    Level.ERROR -> Log.e(tagFormatted, msgFormatted)
                    else -> Unit
                }
            }
        }

        when {
            // Graylog delivery ignores the SDK log level, apart from NONE above. NONE passed as a
            // level also ends up here.
            level.ordinal >= Level.WARNING.ordinal -> {
                val currentThread = Thread.currentThread()

                // Skips frames from this logger package, including GraylogWriter and the
                // extensions, to find the SDK caller.
                val location = currentThread.stackTrace
                    .filter { Logger::class.java.`package`?.name?.run { !it.className.startsWith(this) } ?: true }
                    .find { it.className.startsWith("com.quavitro.conversation.sdk") }

                val device = JSONObject().apply {
                    put(
                        "model",
                        if (Build.MODEL.uppercase().startsWith(Build.MANUFACTURER.uppercase())) {
                            Build.MODEL.formatName()
                        } else {
                            "${Build.MANUFACTURER.formatName()} ${Build.MODEL}"
                        }
                    )
                    put("version", Build.VERSION.RELEASE)
                }
                val connectivity = JSONObject().apply {
                    put("cellular", ConnectionStatusObserver.hasAnyNetwork)
                    put("wifi", ConnectionStatusObserver.hasAnyNetwork && ConnectionStatusObserver.isNetworkConnected(true))
                }
                val client = JSONObject().apply {
                    put(
                        "projectId",
                        PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.projectId", -1, false)
                    )
                }
                val context = JSONObject().apply {
                    put("libraryVersion", "2.12.1")
                    put("device", device)
                    put("connectivity", connectivity)
                    put("client", client)
                }
                val syslog = JSONObject().apply {
                    put("hostname", "prod-ha")
                    put("appname", "mobile-android-sdk-conversation-library")
                    // Syslog severity: 3 is error, 4 is warning
                    put("severity", if (level == Level.ERROR) 3 else 4)
                    put("level", level.name.lowercase())
                }
                val attributes = JSONObject().apply {
                    put("datetime", ApolloDateAdapter().dateFormatWithMs.format(Date()))
                    location?.run {
                        // Takes the text up to the first dot at or after index 6, e.g.
                        // "com.quavitro:Foo.kt:bar:L42".
                        put("location", "${className.substring(0, className.indexOf(".", 6))}:$fileName:$methodName:L$lineNumber")
                    }
                    put("message", msgFormatted)
                    put("context", context)
                    put("syslog", syslog)
                }

                GraylogWriter.log(attributes)
            }
        }
    }

    /**
     * Level names are sent to Graylog in lowercase, so they must survive shrinking.
     */
    @Keep
    enum class Level {
        @Keep
        VERBOSE,
        @Keep
        INFO,
        @Keep
        WARNING,
        @Keep
        ERROR,
        @Keep
        NONE
    }
}
