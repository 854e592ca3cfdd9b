package com.webank.data.core.interceptor

import com.webank.data.core.http.HEADER_AUTHORIZATION_KEY
import com.webank.utils.AppConfig
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds an API key to every request.
 *
 * @property appConfig The application configuration containing the client ID.
 */
class ApiKeyInterceptor @Inject constructor(
    private val appConfig: AppConfig
) : Interceptor {
    /**
     * Intercepts the request and adds an API key.
     *
     * @param chain The interceptor chain.
     * @return The response from the next interceptor.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already carries Authorization ends up with two
        // values. The client ID is sent bare, with no scheme prefix.
        val request =
            chain.request()
                .newBuilder()
                .addHeader(HEADER_AUTHORIZATION_KEY, appConfig.clientId)
                .build()
        return chain.proceed(request)
    }
}
