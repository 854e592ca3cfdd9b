/*
 * Adds the visitor JWT from preferences as a Bearer Authorization header on every request it
 * handles, replacing any existing header with that name.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import okhttp3.Interceptor
import okhttp3.Response

internal class AddTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every call, so a token saved elsewhere takes effect on the next
        // request.
        val token = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")

        val request = chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
