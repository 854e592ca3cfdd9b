/*
 * Adds a bearer Authorization header from a token that the first request using it consumes;
 * requests carrying a No-Authentication header skip this and leave the token in place.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object TokenAuthInterceptor : Interceptor {

    @Volatile
    var oneTimeToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.header("No-Authentication") == null) {
            // A null or blank token sends no Authorization header.
            // the token is only used once
            val token = synchronized(this) {
                // Reading and clearing under the same lock as updateOneTimeToken stops two
                // concurrent requests from both taking one token.
                oneTimeToken.also { if (!it.isNullOrBlank()) oneTimeToken = null }
            }
            if (!token.isNullOrBlank()) {
                val finalToken = "Bearer " + token
                request = request.newBuilder()
                    .addHeader("Authorization", finalToken)
                    .build()
            }
        }
        return chain.proceed(request)
    }

    @Synchronized
    fun updateOneTimeToken(token: String) {
        this.oneTimeToken = token
    }
}
