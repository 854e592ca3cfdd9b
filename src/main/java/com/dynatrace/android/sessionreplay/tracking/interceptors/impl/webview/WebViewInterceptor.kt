/*
 * Puts a WebViewClientProxy, built with the tracking callback, in front of each intercepted
 * WebView and keeps it in a per-WebView cache so later calls reuse it. A proxy is cached only if
 * setting it as the client didn't throw. When a client is supplied later, the cached proxy takes
 * it as its delegate and is set again.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.webview

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dynatrace.android.sessionreplay.tracking.helpers.WebViewClientProxy
import com.dynatrace.android.sessionreplay.tracking.interceptors.WebLoadInterceptor
import com.dynatrace.android.sessionreplay.tracking.utils.InterceptionCache

internal class WebViewInterceptor(
    private val onWebViewTracked: (View, String) -> Unit
) : WebLoadInterceptor {

    private val proxyCache = InterceptionCache<WebView, WebViewClientProxy>()

    override fun interceptWebView(web: WebView) {
        proxyCache.lookup(web)
            ?: run {
                // No app client is known here, so the proxy starts with a null delegate.
                val proxy = WebViewClientProxy(null, onWebViewTracked)
                web.setWebViewClientWithCallback(proxy) {
                    proxyCache.store(web, proxy)
                }
            }
    }

    override fun interceptWebViewClient(web: WebView, client: WebViewClient) {
        proxyCache.lookup(web)?.let { proxyClient ->
            proxyClient.delegate = client
            web.setWebViewClientQuietly(proxyClient)
        } ?: run {
            val proxy = WebViewClientProxy(client, onWebViewTracked)
            web.setWebViewClientWithCallback(proxy) {
                proxyCache.store(web, proxy)
            }
        }
    }
}
