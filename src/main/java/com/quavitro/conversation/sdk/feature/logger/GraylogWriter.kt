package com.quavitro.conversation.sdk.feature.logger

import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import com.quavitro.conversation.sdk.QuaviTroSDK
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Writes log messages to the Graylog endpoint.
 */
internal object GraylogWriter {
    private const val TAG = "GraylogWriter"
    private const val PREFERENCE_QUEUE_KEY = "graylog.queue"

    var endpointUrl: URL? = null
    var preferences: EncryptedSharedPreferences? = null

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    private val httpClient = OkHttpClient.Builder()
        .build()
    /**
     * Never referenced in this file; requests go through OkHttp's own dispatcher and the SDK scope
     * instead.
     */
    val scheduledExecutor = Executors.newScheduledThreadPool(1) as ScheduledThreadPoolExecutor

    /**
     * Sends log to Graylog endpoint.
     * If [endpointUrl] is not initialized, it is saved to preferences through [enqueueLog].
     *
     * @param attributes Attributes of log.
     */
    fun log(attributes: JSONObject) {
        // With no endpoint yet, the log is stored rather than sent, so calls made before
        // configuration are kept.
        endpointUrl
            ?.let { url ->
                QuaviTroSDK.ioSdkScope {
                    val request = Request.Builder()
                        .url(url)
                        .post(attributes.toString().toRequestBody(jsonMediaType))
                        .build()

                    // Only transport failures reach onFailure; a response with an HTTP error
                    // status lands in onResponse and is not queued.
                    httpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // Put request in preference for later retry
                            enqueueLog(attributes)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Nothing to do once the log is delivered
                            response.close()
                        }
                    })
                }
            }
            ?: run {
                Log.w(TAG, "URL is not initialized. Saving log for later retry")

                // Put request in preference for later retry
                enqueueLog(attributes)
            }
    }

    /**
     * Sends up to 10 queued logs through [log] and removes them from the stored queue. Which ten go
     * first depends on the stored set's iteration order; if parsing or sending throws, the queue is
     * not written back and keeps every entry. Only warns if [preferences] is not initialized.
     */
    @Synchronized
    fun sendQueuedLogs() {
        preferences?.run {
            getStringSet(PREFERENCE_QUEUE_KEY, mutableSetOf())
                ?.let { queue ->
                    if (queue.isNotEmpty()) {
                        // A set read from preferences must not be changed in place
                        val newQueue = queue.toMutableSet()
                        queue.toList().take(10).forEach { entry ->
                            newQueue.remove(entry)
                            log(JSONObject(entry))
                        }
                        edit().putStringSet(PREFERENCE_QUEUE_KEY, newQueue).apply()
                    }
                }
        } ?: Log.w(TAG, "Preferences not initialized")
    }

    /**
     * Puts log attributes in preferences with String representation.
     * Storage is limited to be sure that no more than 1000 logs will be stored.
     * Only warns if [preferences] is not initialized.
     *
     * @param attributes Log attributes.
     */
    @Synchronized
    fun enqueueLog(attributes: JSONObject) = preferences
        ?.run {
            // Logs are stored as a string set, so identical JSON strings collapse into one entry.
            getStringSet(PREFERENCE_QUEUE_KEY, mutableSetOf())
                ?.let { queue ->
                    if (queue.size < 1000) {
                        // Work on a copy of the stored set
                        val newQueue = queue.toMutableSet()
                        newQueue.add(attributes.toString())

                        val editor = edit()
                        editor.putStringSet(PREFERENCE_QUEUE_KEY, newQueue)
                        // apply() writes to disk asynchronously and reports no failure.
                        editor.apply()
                    }
                }
        }
        ?: run {
            // Without preferences the log is lost; only this warning remains.
            Log.w(TAG, "Preferences not initialized")
        }
}
