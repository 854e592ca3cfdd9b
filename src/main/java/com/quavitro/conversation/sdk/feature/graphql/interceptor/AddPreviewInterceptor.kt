/*
 * Sets a single Accept header listing eight vendor preview media types on every outgoing request.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class AddPreviewInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // joinToString uses its default ", " separator, which gives one comma-separated value;
        // header() then replaces any Accept value set earlier instead of adding a second one.
        val accept = arrayOf(
            "application/vnd.quavitro.engagement-preview+json",
            "application/vnd.quavitro.get-conversation-preview+json",
            "application/vnd.quavitro.mobile-sdk-preview+json",
            "application/vnd.quavitro.search-closed-conversations-preview+json",
            "application/vnd.quavitro.unified-sdk-preview+json",
            "application/vnd.quavitro.visitor-authenticate-preview+json",
            "application/vnd.quavitro.visitor-conversation-custom-data-preview+json",
            "application/vnd.quavitro.visitor-profile-preview+json"
        ).toList().joinToString()

        val request = chain.request().newBuilder().header("Accept", accept).build()
        return chain.proceed(request)
    }
}
