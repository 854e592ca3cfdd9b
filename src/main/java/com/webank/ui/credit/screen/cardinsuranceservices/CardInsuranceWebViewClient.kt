package com.webank.ui.credit.screen.cardinsuranceservices

import android.webkit.WebView
import android.webkit.WebViewClient

internal class CardInsuranceWebViewClient(
    private val onPageChanged: () -> Unit
) : WebViewClient() {
    // Called on every navigation inside the web view, before the default handling
    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        // The session reset runs first, then the default history handling continues unchanged.
        onPageChanged()
        super.doUpdateVisitedHistory(view, url, isReload)
    }
}
