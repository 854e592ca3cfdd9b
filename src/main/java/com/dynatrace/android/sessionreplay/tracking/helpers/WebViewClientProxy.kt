/*
 * Passes a WebView's client callbacks through to another WebViewClient while also reporting each
 * finished page. Every override hands its arguments to delegate unchanged, and onPageFinished then
 * calls trackingHandler with the same view and URL. The class keeps no state beyond its two
 * constructor properties, and each callback reads delegate afresh, so a new delegate takes effect
 * on the next callback.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Forwards every callback to delegate. With a null delegate, most void callbacks do nothing, while
 * Boolean ones and the callbacks that carry a handler or callback to answer use the base
 * WebViewClient default. delegate is a var, so it can be swapped after
 * construction.
 */
class WebViewClientProxy(
    var delegate: WebViewClient?,
    val trackingHandler: (View, String) -> Unit,
) : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // The older errorCode form is forwarded separately from the WebResourceRequest form below;
        // with a null delegate the error is simply dropped.
        delegate?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // A null result lets the WebView load the resource itself, which is also what happens when
        // delegate is null.
        return delegate?.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // The Elvis branch runs only when delegate is null, because a present delegate always
        // returns a non-null Boolean; the base answer is false, so the WebView goes on loading the
        // URL itself.
        return delegate?.shouldOverrideUrlLoading(view, request)
            ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        delegate?.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?,
    ): WebResourceResponse? {
        return delegate?.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        return delegate?.shouldOverrideUrlLoading(view, url)
            ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        delegate?.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(
        view: WebView?,
        dontResend: Message?,
        resend: Message?,
    ) {
        delegate?.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(
        view: WebView?,
        url: String?,
    ) {
        delegate?.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(
        view: WebView?,
        url: String?,
    ) {
        delegate?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        // The delegate runs first, so its page-finished work is done before trackingHandler sees
        // the page, and tracking still happens when delegate is null. The non-null WebView and
        // String parameter types let view and url go straight into trackingHandler's (View,
        // String) signature.
        delegate?.onPageFinished(view, url)
        trackingHandler.invoke(view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        delegate?.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(
        view: WebView?,
        request: ClientCertRequest?,
    ) {
        // The safe call yields Unit when a delegate exists and null otherwise, so super runs only
        // without a delegate, and the base class then cancels the certificate request.
        delegate?.onReceivedClientCertRequest(view, request)
            ?: super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        // Same Unit-or-null pattern: with a delegate, answering handler is wholly its job; without
        // one the base class answers it.
        delegate?.onReceivedHttpAuthRequest(view, handler, host, realm)
            ?: super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        delegate?.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?,
    ) {
        delegate?.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Without a delegate the base class answers the SSL error by cancelling the load.
        delegate?.onReceivedSslError(view, handler, error)
            ?: super.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        // A false result tells the system the renderer loss was not handled; true means the
        // delegate has dealt with it.
        return delegate?.onRenderProcessGone(view, detail)
            ?: super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?,
    ) {
        // onSafeBrowsingHit is only available from API 27
        if (Build.VERSION.SDK_INT >= 27) {
            // Below API 27 neither the delegate nor the base class is called, so the hit goes
            // unanswered by this client.
            delegate?.onSafeBrowsingHit(view, request, threatType, callback)
                ?: super.onSafeBrowsingHit(view, request, threatType, callback)
        }
    }

    override fun onScaleChanged(
        view: WebView?,
        oldScale: Float,
        newScale: Float,
    ) {
        delegate?.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?,
    ) {
        delegate?.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(
        view: WebView?,
        event: KeyEvent?,
    ) {
        delegate?.onUnhandledKeyEvent(view, event)
    }

    override fun shouldOverrideKeyEvent(
        view: WebView?,
        event: KeyEvent?,
    ): Boolean {
        // With no delegate, the base answer false lets the WebView process the key event itself.
        return delegate?.shouldOverrideKeyEvent(view, event)
            ?: super.shouldOverrideKeyEvent(view, event)
    }
}
