package com.webank.data.core.interceptor

import com.webank.utils.AppConfig
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An Interceptor that adds a User-Agent header to the request.
 * @constructor Creates a UserAgentInterceptor with the specified AppConfig.
 */
class UserAgentInterceptor @Inject constructor(
    private val appConfig: AppConfig
) : Interceptor {

    /**
     * @param chain the interceptor chain for the request.
     * @return the HTTP response for the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Branch order matters: PREPROD wins first, and any environment other than REC gets the
        // Prod tag. Version name and code are appended with no separator, e.g. "2.1" and 30 give
        // "BforBlueAndroidProd2.130".
        return chain.proceed(
            request.addHeader(
                "user-agent",
                "${
                    when {
                        appConfig.environment == "PREPROD" -> {
                            "BforBlueAndroidPrep"
                        }

                        appConfig.isDevOrMock() -> {
                            "BforBlueAndroidDev"
                        }

                        appConfig.isProduction() || appConfig.environment != "REC" -> {
                            "BforBlueAndroidProd"
                        }

                        else -> {
                            "BforBlueAndroidRec"
                        }
                    }
                }${appConfig.versionName}${appConfig.versionCode}"
            ).build()
        )
    }

    companion object
}
