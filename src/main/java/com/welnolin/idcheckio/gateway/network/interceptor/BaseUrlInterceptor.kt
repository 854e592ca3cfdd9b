/*
 * Rewrites the host and port of every outgoing request to a gateway chosen by updateBaseUrl. Until
 * updateBaseUrl has run, baseUrl is null and requests pass through unchanged. The gateway comes
 * from the "idcheckio.gateway" system property if set, otherwise from a fixed table keyed by the
 * current Idcheckio environment. The field is volatile so that a value set on one thread is seen
 * by the threads running intercept.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal.*
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal object BaseUrlInterceptor : Interceptor {
    const val DEFAULT_HTTPS_PORT = 443
    @Volatile private var baseUrl: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Copied into a local so the null check and the split use the same value even if
        // updateBaseUrl runs at the same time.
        val baseUrl = this.baseUrl
        if (baseUrl != null) {
            LoggingService.writeLog("BaseUrlInterceptor", "intercept() -> url = '${request.url}', baseUrl = '$baseUrl'", EnumLogLevel.DEBUG)
            val newUrl = request.url.newBuilder()
            // baseUrl is "host" or "host:port"
            val baseUrlSplit = baseUrl.split(":")
            newUrl.host(baseUrlSplit[0])
            if (baseUrlSplit.size > 1)
                // Example: "dev-host-a.example:8448" sets port 8448, and "gateway-demo.example"
                // has no colon, so it gets port 443. The scheme and path of the request are kept.
                // A port that is not a number throws NumberFormatException.
                newUrl.port(baseUrlSplit[1].toInt())
            else
                newUrl.port(DEFAULT_HTTPS_PORT)
            val url = newUrl.build()
            request = request.newBuilder().url(url).build()
        }
        return chain.proceed(request)
    }

    /**
     * Reads Idcheckio.environment at call time, so it has to run again for a later environment or
     * property change to take effect.
     */
    fun updateBaseUrl() {
        // The "idcheckio.gateway" setting (host:port) points every environment at another gateway.
        baseUrl = System.getProperty("idcheckio.gateway") ?:
                when (Idcheckio.environment) {
                    // Environments not listed here fall to the else branch, which selects the
                    // production gateway.
                    LOCALHOST -> "192.168.1.69:8448"
                    AQUILA -> "dev-host-a.example:8448"
                    VAGONBREI -> "dev-host-b.example:8448"
                    ANSER -> "dev-host-c.example:8448"
                    PREPROD -> "gateway-preprod.example"
                    DEMO -> "gateway-demo.example"
                    QUALIF -> "gateway-qualif.example"
                    QUALIF_FEATURE -> "gateway-qualif-feature.example"
                    PVID_PROD -> "mobile-a.example"
                    PVID_QUALIF -> "mobile-a-qualif.example"
                    IDCHECK_NG -> "mobile-b.example"
                    IDCHECK_PREPROD_NG -> "mobile-b-preprod.example"
                    IDCHECK_SANDBOX -> "mobile-b-sandbox.example"
                    else -> "gateway-prod.example"
                }
    }
}
