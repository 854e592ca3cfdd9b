/*
 * Sends a visitor's satisfaction grade for a conversation to the backend as a JSON POST. Callers
 * must set environment and restApi, usually from createRestApi, before calling submitGrade.
 * submitGrade reads the stored visitor vuid, checks both ids, serializes a payload with Gson and
 * posts it with the environment's platform as a query parameter. Failures come back as a returned
 * exception rather than a thrown one.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import com.google.gson.Gson
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Api to send satisfaction payload.
 */
internal class SatisfactionApi {

    /**
     * Reading either lateinit property before it is set throws
     * UninitializedPropertyAccessException, which submitGrade does not catch.
     */
    lateinit var environment: Environment
    lateinit var restApi: SatisfactionRestApi

    internal fun createRestApi(): SatisfactionRestApi {
        return Retrofit.Builder()
            .baseUrl(environment.baseUrl)
            .client(OkHttpClient.Builder().apply {
                // BASIC logs only request and response lines, not bodies.
                addInterceptor(HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.BASIC })
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SatisfactionRestApi::class.java)
    }

    /**
     * Returns null on success and the RestApiException on a validation or HTTP failure; other
     * exceptions, such as network errors, reach the caller.
     */
    internal suspend fun submitGrade(conversationId: String?, grade: SatisfactionGrade, value: Any): QuaviTroSDK.RestApiException? {
        return try {
            logForObject(this, Logger.Level.INFO, "submitGrade", null)
            // A missing preference yields the "" default, which counts as blank in the check
            // below.
            val vuid = PreferencesAccessor.readPreference(PreferenceItem.VISITOR_VUID.key, "", false) as String?
            when {
                // vuid is checked first, so when both ids are blank the error names the vuid.
                vuid.isNullOrBlank() -> throw QuaviTroSDK.RestApiException(
                    "Empty parameter: visitor vuid")
                conversationId.isNullOrBlank() -> throw QuaviTroSDK.RestApiException(
                    "Empty parameter: conversation id")
                else -> {
                    // The conversation id fills both id and conversationId.
                    val payload = SatisfactionPayload(
                        id=conversationId,
                        conversationId = conversationId,
                        vuid = vuid,
                        grade = grade,
                        value = value)
                    val requestBody = Gson().toJson(payload).toRequestBody("application/json".toMediaType())
                    val response = restApi.postGrade(requestBody = requestBody, platform = environment.platform)
                    // Any non-2xx status is turned into an exception, caught below and returned.
                    if (!response.isSuccessful) {
                        throw QuaviTroSDK.RestApiException(
                            "Error in grade response: ${response.code()} - ${response.message()} - ${response.errorBody()?.string()}")
                    }
                    logForObject(response, Logger.Level.INFO, "Grade submitted.", null)
                    null
                }
            }
        }catch(e: QuaviTroSDK.RestApiException){
            logForObject(this@SatisfactionApi, Logger.Level.ERROR, "Error submitting grade", e)
            e
        }
    }



    internal interface SatisfactionRestApi {

        /**
         * Resolved against environment.baseUrl, so the path adds to whatever path that URL already
         * has.
         */
        @POST("conversations/grade")
        suspend fun postGrade(@Body requestBody: RequestBody, @Query("platform") platform: String): Response<Any>

    }
}
