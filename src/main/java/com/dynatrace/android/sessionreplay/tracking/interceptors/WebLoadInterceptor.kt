/*
 * Declares two hooks: one takes a WebView alone, and one takes a WebView with its current
 * WebViewClient.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.webkit.WebView
import android.webkit.WebViewClient

interface WebLoadInterceptor {
    fun interceptWebView(webView: WebView)

    fun interceptWebViewClient(
        webView: WebView,
        currentWebViewClient: WebViewClient,
    )
}
