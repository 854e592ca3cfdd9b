/*
 * Uploads a byte array to a URL with an HTTP PUT through OkHttp and suspends the coroutine until
 * the call ends. It returns false for null data or an I/O failure, and true once a response
 * arrives.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class AttachmentFileUploader {
    suspend fun uploadFile(url: String, mimeType: String, bytes: ByteArray?): Boolean {
        // Early exit
        if (bytes == null) {
            logForObject(this, Logger.Level.ERROR, "Error uploading file. No data to send.")
            return false
        }

        // Request configuration
        val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val request: Request = Request.Builder().url(url).put(body).build()
        // A new client is built for each upload, so calls share no connection pool.
        val client = OkHttpClient()

        // Launch call
        return try {
            val call: Call = client.newCall(request)
            // Bridges OkHttp's callback to the coroutine; onFailure rethrows the IOException so
            // the catch below returns false.
            suspendCancellableCoroutine<Response> { continuation ->
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        continuation.resume(response)
                    }
                })
            }.close()
            true
        } catch (e: IOException) {
            logForObject(this, Logger.Level.ERROR, "Error uploading file", e)
            false
        }
    }
}
