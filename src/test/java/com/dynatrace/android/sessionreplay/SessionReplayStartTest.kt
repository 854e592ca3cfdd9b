package com.dynatrace.android.sessionreplay

import android.app.Application
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import com.dynatrace.android.callback.Callback
import com.dynatrace.android.internal.api.InstrumentorApi
import com.dynatrace.sessionreplay.ReplayBeaconServer
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** O1: session replay starts through the app's start hooks only when it is configured. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionReplayStartTest {

    @Test
    fun replayStartsWithTheAppOnlyWhenConfigured() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = WebViewClient()

        // The hooks that Hilt_WeBankApp.onCreate runs, without a configuration: replay stays off.
        InstrumentorApi.initSessionReplay(app)
        Callback.onCreate(app)
        val untracked = WebView(app)
        InstrumentorApi.trackWebViewClient(untracked, client)
        assertSame(client, untracked.webViewClient)

        ReplayBeaconServer().use { server ->
            System.setProperty("dynatrace.applicationId", "webank-test")
            System.setProperty("dynatrace.beaconUrl", server.url())
            try {
                Callback.onCreate(app)
                val tracked = WebView(app)
                InstrumentorApi.trackWebViewClient(tracked, client)
                // Recording: the replay's proxy now sits between the WebView and the app's client.
                assertNotSame(client, tracked.webViewClient)
            } finally {
                System.clearProperty("dynatrace.applicationId")
                System.clearProperty("dynatrace.beaconUrl")
            }
        }
    }
}
