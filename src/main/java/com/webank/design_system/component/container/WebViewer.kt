/*
 * Shows a full-screen page that loads `url` in an embedded WebView under a header whose close icon
 * calls `onClose`. The outer Column sets the themed background and padding. The inner scrollable
 * Column first clears and flushes stored cookies once, then hosts the WebView. The WebView's tag
 * records the last loaded url, so recompositions reload only when `url` changes.
 */
package com.webank.design_system.component.container

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.bforbank.android.R
import com.dynatrace.android.internal.api.InstrumentorApi
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.model.HeaderIcon

/**
 * `title` may be null or empty; `orEmpty` turns null into empty header text, so callers can omit
 * it.
 */
@Composable
fun WebViewer(
    onClose: () -> Unit,
    title: String? = "",
    url: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background)
            .padding(horizontal = BFBTheme.dimens.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon's action is `onClose` itself, so the caller decides what closing means,
        // such as popping a screen.
        HeaderView(
            modifier = Modifier
                .background(BFBTheme.colors.headerBackground)
                .padding(top = BFBTheme.dimens.verticalPadding)
                .padding(horizontal = BFBTheme.dimens.verticalPadding),
            startIcon = HeaderIcon(
                icon = painterResource(id = R.drawable.ic_close),
                contentDesc = stringResource(R.string.description_name_close),
                action = onClose
            ),
            topBarTitle = title.orEmpty(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clear stored cookies before showing the page
            remember {
                CookieManager.getInstance().removeAllCookies(null)
                // Removal runs with no callback; flush then writes the cookie store out. This happens
                // once when this block first enters composition, before the WebView is built.
                CookieManager.getInstance().flush()
            }
            // The factory builds the WebView once; update runs on later recompositions and loads
            // url again only when it has changed.
            AndroidView(factory = { context ->
                WebView(context).apply {
                    // The client and settings are applied inside `apply` before `loadUrl`, so the
                    // first request already runs with them.
                    InstrumentorApi.trackWebViewClient(this, WebViewClient())
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    InstrumentorApi.trackWebView(this)
                    // The tag stores the url this view last loaded; `update` compares it with the
                    // current `url`. For example, if `url` goes from A to B, the tag A differs, so
                    // the tag becomes B and B loads; a recomposition with B again does nothing.
                    tag = url
                    loadUrl(url)
                }
            }, update = {
                InstrumentorApi.trackWebView(it)
                if (it.tag != url) {
                    // The tag is set before loading, so a recomposition during the load with the
                    // same url does not start a second load.
                    it.tag = url
                    it.loadUrl(url)
                }
            })
        }
    }
}

@Preview
@Composable
private fun WebViewerPreview() {
    // Renders the screen with a fixed title and a no-op close, to show the header layout.
    WebViewer(
        onClose = {},
        title = "hello",
        url = "",
    )
}
