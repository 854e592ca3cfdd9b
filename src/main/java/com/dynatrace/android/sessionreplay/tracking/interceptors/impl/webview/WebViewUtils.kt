/*
 * Assigns a WebView's client and logs any exception instead of rethrowing it.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.dynatrace.android.logging.DTLogger

fun WebView.setWebViewClientWithCallback(
    webViewClient: WebViewClient,
    onSuccess: () -> Unit
) {
    try {
        this.webViewClient = webViewClient
        // Reached only if the assignment didn't throw, so callers can tie follow-up work such as
        // caching to success.
        onSuccess()
    } catch (e: Exception) {
        DTLogger.logError("WebViewClient setWebViewClient error $e")
    }
}

/**
 * Sets the webview client quietly.
 */
internal fun WebView.setWebViewClientQuietly(client: WebViewClient) {
    this.setWebViewClientWithCallback(client) { }
}
