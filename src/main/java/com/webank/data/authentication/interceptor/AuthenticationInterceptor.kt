/*
 * Attaches an Authorization header, built from the stored user token, to every outgoing request
 * before passing it down the chain.
 */
package com.webank.data.authentication.interceptor

import com.webank.domain.authentication.token.UserTokenRepository
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor @Inject constructor(
    private val repository: UserTokenRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // With no stored token the request proceeds unchanged, and addHeader appends to any
        // Authorization header already present rather than replacing it.
        repository.getUserToken()?.let { userToken ->
            request.addHeader(
                "Authorization",
                userToken.toAuthenticationHeader().value
            )
        }

        return chain.proceed(request.build())
    }
}
