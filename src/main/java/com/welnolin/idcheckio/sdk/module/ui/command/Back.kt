/*
 * Performs a back action. For a session flagged as Falcon, it first matches the SDK environment to
 * a Falcon environment by name. If one matches, it sends a POST with the plain-text body
 * "USER_ABORT" to that environment's beacon URL, with a Bearer authorization header. The request
 * runs on an IO coroutine through an enqueued OkHttp call, so execute does not wait for the
 * beacon; its outcome is only logged. The activity is then popped.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import android.app.Activity

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.FalconEnvironmentInternal
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * internal class Back
 * @property activity [Activity] to pop on execute
 */
internal class Back(
    private val activity: Activity,
    private val isFalconSession : Boolean = false,
    private val falconToken : String? = null,
    private val sdkEnv: SdkEnvironmentInternal
) : Command {

    /**
     * Each Back instance builds its own client, used only for the beacon call.
     */
    val client = OkHttpClient()

    override fun execute() {
        if(isFalconSession){
            var environment: FalconEnvironmentInternal? = null
            try {
                // valueOf throws when no Falcon constant has the same name; environment then stays
                // null and the beacon is skipped.
                environment = FalconEnvironmentInternal.valueOf(sdkEnv.name)
            } catch (e : IllegalArgumentException){
                LoggingService.writeLog(TAG,"IllegalArgumentException for FalconEnvironmentInternal.valueOf(${sdkEnv.name})", EnumLogLevel.WARN,e)
            }
            if (environment != null) {
                val url = environment.beaconUrl
                var token = falconToken
                token = "Bearer $token"
                val finalToken = token
                LoggingService.writeLog(
                    TAG,
                    "Posting HTTP Beacon to url : $url",
                    EnumLogLevel.DEBUG
                )
                // The launch returns at once, so the request is only started here and may finish
                // after the activity is gone.
                GlobalScope.launch(Dispatchers.IO) {
                    val body: RequestBody = "USER_ABORT".toRequestBody(
                        "text/plain;charset=UTF-8".toMediaTypeOrNull()
                    )
                    val request: Request = Request.Builder()
                        .addHeader("Authorization", finalToken)
                        .url(url)
                        .post(body)
                        .build()
                    val call: Call = client.newCall(request)
                    // enqueue runs the call on OkHttp's own threads, so both callbacks arrive off
                    // the main thread.
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LoggingService.writeLog(TAG, "onFailure", EnumLogLevel.INFO, e)
                            call.cancel()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            LoggingService.writeLog(
                                TAG,
                                "onResponse -> $response",
                                EnumLogLevel.DEBUG
                            )
                            // The body is never read; closing the response releases its
                            // connection.
                            response.close()
                        }
                    })
                }
            }
        }
        // Reached for every session type, whether or not a beacon was sent.
        activity.onBackPressed()
    }

    companion object {
        const val TAG = "CMD.Back"
    }
}
