package com.dynatrace.android.internal.api

import android.app.Application
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.ListAdapter
import com.dynatrace.android.sessionreplay.core.injection.AgentInjection
import com.dynatrace.android.sessionreplay.core.manager.SessionReplayServiceManager
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.webview.setWebViewClientQuietly

object InstrumentorApi {

    /**
     * Hands the WebView to the web load interceptor when tracking is enabled.
     */
    @JvmStatic
    fun trackWebView(webView: WebView) {
        if (TrackingManager.enabled.get()) {
            TrackingManager.interceptorFactory.getWebLoadInterceptor().interceptWebView(webView)
        }
    }


    /**
     * Sets the client on the WebView; when tracking is enabled the web load interceptor
     * sets it instead.
     */

    @JvmStatic
    fun trackWebViewClient(webView: WebView, client: WebViewClient) {
        // With tracking off, the client is set directly and no interceptor sees it.
        if (!TrackingManager.enabled.get()) {
            webView.setWebViewClientQuietly(client)
            return
        }
        TrackingManager.interceptorFactory.getWebLoadInterceptor().interceptWebViewClient(webView, client)
    }

    /**
     * Sets the checked change listener on the button; when tracking is enabled the compound
     * button interceptor sets it instead.
     */
    @JvmStatic
    fun setTrackedCheckedListener(compoundButton: CompoundButton,
                                  listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener clears any listener on the button, as on a plain CompoundButton.
        if (!TrackingManager.enabled.get()) {
            compoundButton.setOnCheckedChangeListener(listener)
            return
        }
        TrackingManager.interceptorFactory.getCompoundButtonInterceptor().intercept(compoundButton, listener)
    }

    /**
     * Hands a non-null adapter of the list view to the table reload interceptor when tracking
     * is enabled.
     */
    @JvmStatic
    fun trackListAdapter(view: AbsListView, adapter: ListAdapter?) {
        // A null adapter is ignored even with tracking on, since there is nothing to intercept.
        if (adapter == null) return
        if (!TrackingManager.enabled.get()) return
        TrackingManager.interceptorFactory.getTableReloadInterceptor().registerReloadObserver(view, adapter)
    }

    /**
     * Starts the network status monitoring of Session Replay once, on the main process only.
     */
    @JvmStatic
    fun initSessionReplay(application: Application){
        if ("8.279.1.1002" != "8.279.1.1002") return

        // Only init Session Replay on the main process
        val monitor = ProcessAnalyzer()
        if (!monitor.isMainProcess()) {
            return
        }

        // Cannot initialize SessionReplay on a non-main process.

        synchronized(SessionReplayServiceManager){
            val isMonitoring = SessionReplayServiceManager.isMonitoring
            if (!isMonitoring.get()) {
                val packageContext = application.applicationContext
                // The agent must be initialized before its instance supplies the network status
                // provider below.
                AgentInjection.initialize(packageContext)
                SessionReplayServiceManager.monitorNetworkStatus(
                    application, AgentInjection.getInstance().networkStatusProvider)
                // Set only after monitoring starts; if either call above throws, the flag stays
                // false and a later call tries again.
                isMonitoring.set(true)
            }
        }
    }

    const val DEFAULT_VALUE = 0
}
