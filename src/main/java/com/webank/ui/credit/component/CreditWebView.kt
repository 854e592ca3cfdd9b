/*
 * Hosts an Android WebView inside Compose, turns on script and storage support, clears and then
 * seeds the shared cookie store, and loads the given URL. The factory block runs once when the
 * view is created, so the clients, settings, download listener and cookies passed then are the
 * ones the view keeps. Only the URL is applied again on later recompositions, through the update
 * block.
 */
package com.webank.ui.credit.component

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bforbank.android.R
import com.webank.domain.authentication.core.model.Cookie

@Composable
fun CreditWebView(
    webViewClient: WebViewClient,
    webChromeClient: WebChromeClient,
    url: String,
    modifier: Modifier = Modifier,
    cookies: List<Cookie>? = null,
    downloadListener: DownloadListener? = null,
) {
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            WebView(context)
                .apply webView@{
                    setWebViewClient(webViewClient)
                    setWebChromeClient(webChromeClient)

                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    setLayerType(
                        View.LAYER_TYPE_HARDWARE,
                        null
                    )

                    // JavaScript, DOM storage and the database API are turned on, while HTTP
                    // content inside an HTTPS page is blocked.
                    settings.apply {
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        setDomStorageEnabled(true)
                        allowFileAccess = true
                        allowContentAccess = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        mediaPlaybackRequiresUserGesture = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                        databaseEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                    }

                    setDownloadListener(downloadListener)

                    CookieManager.getInstance()
                        .apply {
                            // CookieManager is shared by the whole process, so this clears cookies
                            // held for every WebView in the app, not only this one, before the
                            // given cookies are added.
                            removeAllCookies(null)
                            flush()

                            setAcceptCookie(true)
                            acceptCookie()
                            setAcceptThirdPartyCookies(
                                this@webView,
                                true
                            )

                            // Each cookie is stored under a URL made by formatting a string
                            // resource with its domain. A null list adds nothing, so the store
                            // stays empty after the clear above.
                            cookies?.onEach { cookie ->
                                setCookie(
                                    this@webView.context.getString(
                                        R.string.credit_webview_cookies_url,
                                        cookie.domain
                                    ),
                                    cookie.value
                                )
                            }
                        }

                    // The cookies are written before this first load so that its request can carry
                    // them.
                    loadUrl(url)
                }
        },
        update = { webView ->
            if (url.isNotEmpty() && url != webView.url) {
                webView
                    .apply {
                        loadUrl(url)
                    }
            }
        }
    )
}
