/*
 * Sends analytics events to a collector over HTTP as JSON. trackEvent first fills each event with
 * standard params through addDefaultParams, then builds a JSON object of the event name and its
 * properties and posts it through the Retrofit interface. Both environment and restApi must be
 * assigned first: createRestApi reads environment but does not store its result in restApi. Any
 * failure, including an unsuccessful HTTP status, is only logged, so callers never see an error.
 */
package com.quavitro.conversation.sdk.feature.tracking

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloDateAdapter
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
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
import java.util.Date
import java.util.Locale
import java.util.UUID

class TrackingApi {
    lateinit var environment: Environment
    lateinit var restApi: TrackingRestApi

    /**
     * Reads environment.collectorUrl, so environment must be set before this call; Retrofit
     * requires that base URL to end with a slash.
     */
    fun createRestApi(): TrackingRestApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(environment.collectorUrl)
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only the request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TrackingRestApi::class.java)
    }

    suspend fun trackEvent(event: TrackedEvent) {
        try {
            logForObject(this, Logger.Level.VERBOSE, "track", null)
            // addDefaultParams writes into event.params and the loop below reads it, so locking on
            // the event keeps two concurrent calls for the same event from changing the map while
            // it is read.
            val json = synchronized(event) {
            addDefaultParams(event)
            JsonObject().apply {
                add("event", JsonPrimitive(event.name))
                val eventPropertiesJson = JsonObject().apply {
                    event.params.forEach {
                        // Keys come from each param's apiName; a null value goes into the object
                        // as JSON null.
                        add(it.key.apiName, it.value?.let { value -> JsonPrimitive(value) })
                    }
                }
                add("properties", eventPropertiesJson)
            }
            }
            val jsonText = Gson().toJson(json)
            val body: RequestBody = jsonText.toRequestBody("application/json".toMediaType())
            val response = restApi.postEvent(body)
            if (response.isSuccessful) {
                logForObject(response, Logger.Level.INFO, "Event tracked", null)
            } else {
                // Thrown only to reach the catch below, which logs it along with the status code
                // and error body.
                throw QuaviTroSDK.RestApiException("Error in event track response: ${response.code()} - ${response.message()} - ${response.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            // Catches every Exception, including an unassigned restApi, so tracking errors never
            // propagate to the caller.
            logForObject(this, Logger.Level.ERROR, "Error tracking event", e)
        }
    }

    /**
     * Adds the default parameters to the event, generating and storing a device id if none is stored yet.
     */
    fun addDefaultParams(event: TrackedEvent) {
        // The device id is created once and reused on every later event, because it is only
        // written when the stored value is blank.
        if (PreferencesAccessor.getPreference(PreferenceItem.DEVICE_ID, "").isBlank()) {
            PreferencesAccessor.setPreference(PreferenceItem.DEVICE_ID, UUID.randomUUID().toString())
        }
        event.params[TrackedParam.VUID] = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
        event.params[TrackedParam.PROJECT_ID] =
            "${environment.platform}-${PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)}"
        // Uses the time of this call, with milliseconds, not the time the event was created.
        event.params[TrackedParam.DATE] = ApolloDateAdapter().dateFormatWithMs.format(Date())
        event.params[TrackedParam.SOURCE] = "mobile-app-android"
        event.params[TrackedParam.DEVICE_ID] = PreferencesAccessor.getPreference(PreferenceItem.DEVICE_ID, "")
        // A custom language option wins; otherwise the device locale's language is used in
        // lowercase, for example de for a German locale.
        event.params[TrackedParam.LANGUAGE] = QuaviTroSDK.targetingController.language.let { language ->
            if (language is LanguageOption.Custom) {
                language.value.rawValue
            } else {
                Locale.getDefault().language.lowercase(Locale.getDefault())
            }
        }
    }

    interface TrackingRestApi {
        /**
         * Returning Response lets trackEvent check the HTTP status itself instead of having
         * Retrofit throw for error codes.
         */
        @POST("live/events")
        suspend fun postEvent(@Body eventRequestBody: RequestBody): Response<Any>
    }

}
