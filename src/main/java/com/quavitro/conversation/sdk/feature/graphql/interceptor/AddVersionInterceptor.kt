/*
 * Appends an SDK version header to every request; addHeader adds rather than replaces, so an
 * existing header with that name is kept.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class AddVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("X-QUAVITRO-MOBILE-SDK-VERSION", "2.12.1").build()
        return chain.proceed(request)
    }
}
