/*
 * Lets a request through only when the device's active network uses a cellular, Wi-Fi, Ethernet or
 * VPN transport, checked through the system ConnectivityManager taken from the helper's context.
 * Below API 29 it reads the deprecated NetworkInfo type, and any exception is logged and counted
 * as offline. From API 29 on it checks NetworkCapabilities instead. Every other path, including a
 * missing service or no active network, ends in an IOException whose cause carries a NO_NETWORK
 * error.
 */
package com.webank.data.core.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_VPN
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities
import android.os.Build
import com.webank.core.model.Error
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.utils.network.NetworkHelper
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that checks for network connectivity before proceeding with an HTTP request.
 *
 * @property networkHelper The helper to manage network capabilities.
 */
class ConnectivityInterceptor @Inject constructor(private val networkHelper: NetworkHelper) :
    Interceptor {
    /**
     * Intercepts the request and checks for network connectivity.
     * If there is no network, it throws an IOException.
     *
     * @param chain The interceptor chain.
     * @return The response to the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE)
                // The safe cast gives null if the service is unavailable, and the code then goes
                // straight to the throw.
                as? ConnectivityManager
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                val isConnected =
                    try {
                        // A null activeNetworkInfo means there is no active network, and it
                        // becomes false through the elvis operator.
                        connectivityManager.activeNetworkInfo?.let {
                            it.type == TYPE_MOBILE ||
                                it.type == TYPE_WIFI ||
                                it.type == TYPE_ETHERNET ||
                                it.type == TYPE_VPN
                        } ?: false
                    } catch (e: Exception) {
                        // The exception is reported, not rethrown, so a failed query counts as no
                        // connectivity.
                        networkHelper.appLogger.reportException(e)
                        false
                    }
                if (isConnected) {
                    return chain.proceed(chain.request())
                }
            } else {
                // A null activeNetwork makes getNetworkCapabilities return null, so the let block
                // is skipped and the request fails.
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.let {
                        if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        ) {
                            return chain.proceed(chain.request())
                        }
                    }
            }
        }
        val noNetworkError =
            Error(
                message = "No network available !",
                exceptionType = RemoteErrorType(RemoteErrorReason.NO_NETWORK),
            )
        // The Error is attached as the cause, so callers can tell a no-network failure apart from
        // other I/O errors.
        throw IOException("IOException", noNetworkError)
    }
}
