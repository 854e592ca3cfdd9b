/*
 * Builds two lazily created Retrofit clients for the gateway API, one for production and one for
 * development, both derived from one shared OkHttp client. On first access of either property,
 * setupApi picks a base URL from the current SDK environment and has setupClient finish the
 * matching OkHttp builder with headers, token auth, base-URL handling and 30-second timeouts. The
 * dev path also installs an app-supplied SSL socket factory when one is available. Because both
 * properties are lazy, each reads the environment once and configures its builder once.
 */
package com.welnolin.idcheckio.gateway.network

import android.annotation.SuppressLint
import android.content.Context
import com.welnolin.idcheckio.gateway.api.MobileGatewayApi
import com.welnolin.idcheckio.gateway.network.interceptor.BaseUrlInterceptor
import com.welnolin.idcheckio.gateway.network.interceptor.CustomHeaderInterceptor
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.network.ssl.CustomSSLSocketFactory
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RetrofitClient @Inject constructor(context: Context){

    /**
     * Created on first read, so later changes to Idcheckio.environment do not reach this instance.
     */
    val api: MobileGatewayApi by lazy { setupApi(context,false) }
    val apiDev: MobileGatewayApi by lazy { setupApi(context,true) }

    /**
     * newBuilder copies this client's settings, so both derived builders share its connection pool
     * and dispatcher.
     */
    private val baseClient = OkHttpClient()
    /**
     * setupClient mutates these builders in place; configuring one twice would add each
     * interceptor again, which the lazy properties prevent.
     */
    private val devClient = baseClient.newBuilder()
    private val prodClient = baseClient.newBuilder()

//    Logging
    private val consoleLoggingInterceptor: HttpLoggingInterceptor? = null
    private val fileLoggingInterceptor: HttpLoggingInterceptor? = null

    /**
     * One converter instance is reused by both Retrofit instances.
     */
    private val gsonFactory = GsonConverterFactory.create()

    private fun getUnsafeOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return try { // Create a trust manager that does not validate certificate chains
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                @SuppressLint("TrustAllX509TrustManager")
                override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?) {
                }

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkServerTrusted(chain: Array<X509Certificate?>?, authType: String?) {
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })
            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier { _, _ -> true }
            builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Returns a Retrofit proxy for MobileGatewayApi; any environment not listed in the when falls
     * to the else URL.
     */
    private fun setupApi(context: Context,isDevApi:Boolean): MobileGatewayApi {
        return Retrofit.Builder()
            .baseUrl(
                when (Idcheckio.environment) {
                    SdkEnvironmentInternal.QUALIF -> "https://gateway-qualif.example/rest/"
                    SdkEnvironmentInternal.QUALIF_FEATURE -> "https://gateway-feature.example/rest/"
                    SdkEnvironmentInternal.PREPROD -> "https://gateway-preprod.example/rest/"
                    SdkEnvironmentInternal.DEMO -> "https://gateway-test.example/rest/"
                    SdkEnvironmentInternal.LOCALHOST -> "https://192.168.1.69:8448/rest/"
                    SdkEnvironmentInternal.AQUILA -> "https://dev-server-1.example:8448/rest/"
                    SdkEnvironmentInternal.VAGONBREI -> "https://dev-server-2.example:8448/rest/"
                    SdkEnvironmentInternal.ANSER -> "https://dev-server-3.example:8448/rest/"
                    SdkEnvironmentInternal.PVID_QUALIF -> "https://gateway-qualif-2.example/rest/"
                    SdkEnvironmentInternal.PVID_PROD -> "https://gateway-prod-2.example/rest/"
                    SdkEnvironmentInternal.IDCHECK_NG -> "https://gateway-prod-3.example/rest/"
                    SdkEnvironmentInternal.IDCHECK_PREPROD_NG -> "https://gateway-preprod-3.example/rest/"
                    SdkEnvironmentInternal.IDCHECK_SANDBOX -> "https://gateway-sandbox.example/rest/"
                    else -> "https://gateway.example/rest/"
                }
            )
            .client(setupClient(context,isDevApi))
            .addConverterFactory(gsonFactory)
            .build()
            .create(MobileGatewayApi::class.java)
    }

    private fun setupClient(context: Context, isDevApi:Boolean = false): OkHttpClient {
        // Each flavour keeps its own builder, so dev-only settings never reach the prod client.
        val client = if (isDevApi) devClient else prodClient
//        Si on est en dev on ajoute le socket factory
        if (isDevApi) {
            // The result or its parts may be null; the factory is installed only when both it and
            // its trust manager exist, otherwise the platform default TLS setup stays.
            val sslSocketFactoryResult = CustomSSLSocketFactory.build(context)
            if (null != sslSocketFactoryResult) {
                val sslSocketFactory = sslSocketFactoryResult.sslSocketFactory
                if (null != sslSocketFactory && null != sslSocketFactoryResult.trustManager) {
                    client.sslSocketFactory(sslSocketFactory, sslSocketFactoryResult.trustManager)
                }
            }
        }
        // Application interceptors run in the order added: headers, then token, then base URL,
        // each seeing the request the previous one produced.
        client.addInterceptor(CustomHeaderInterceptor(context))
        client.addInterceptor(TokenAuthInterceptor)
        // updateBaseUrl runs here once, while the client is configured, not per request.
        client.addInterceptor(
            BaseUrlInterceptor.apply { updateBaseUrl() }
        )
        // callTimeout bounds the whole call, while the three below bound each connect, read and
        // write step.
        client.callTimeout(30, TimeUnit.SECONDS)
        client.readTimeout(30,TimeUnit.SECONDS)
        client.connectTimeout(30, TimeUnit.SECONDS)
        client.writeTimeout(30,TimeUnit.SECONDS)
//        Logging interceptors
        consoleLoggingInterceptor?.let { client.addNetworkInterceptor(it) }
        fileLoggingInterceptor?.let { client.addNetworkInterceptor(it) }
        return client.build()
    }

}
