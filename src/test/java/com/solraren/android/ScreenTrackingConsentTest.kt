package com.solraren.android

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.solraren.android.sdk.EventQueueSingleton
import com.solraren.android.sdk.SolrarenModule
import com.solraren.server.EventCollectorServer
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.WeBankApp
import java.io.File
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A screen the user opens after consenting reaches the analytics SDK's collector; after a
 * refusal none does.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingConsentTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val collector = EventCollectorServer()
    private val app = ApplicationProvider.getApplicationContext<WeBankApp>()

    /** Screen names ("sl") of the screen views the collector received. */
    private fun screens() = collector.batches().flatMap { batch ->
        val events = JSONArray(batch)
        (0 until events.length()).map { events.getJSONObject(it) }.filter { it.has("sl") }.map { it.getString("sl") }
    }

    @Before
    fun pointSdkAtCollector() {
        // The SDK's module and queue are static: each test starts them afresh on its own app, before
        // the consent notice, whose shared stand-in also answers the apps of earlier tests.
        SolrarenModule.instance = null
        EventQueueSingleton.instance = null
        SolrarenModule.initialize(app)
        System.setProperty("solraren.endpoint", collector.url())
        ShellTestDevice.prepare()
        ShellTestDevice.launch()
        compose.waitForIdle()
    }

    @After
    fun stopCollector() {
        System.clearProperty("solraren.endpoint")
        collector.close()
    }

    /** From the landing page: sign up, then begin the journey, which opens the registration cover. */
    private fun openRegistrationCover() {
        compose.onNodeWithText(app.getString(R.string.landing_page_signup_label)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.journey_summary_screen_beginning_button_label)).performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(app.getString(R.string.registration_cover_title)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun screenOpenedAfterConsentReachesCollector() {
        ShellTestDevice.acceptTermsAndConsent(compose)
        openRegistrationCover()
        compose.waitUntil(10_000) { "CA-Inscription-Registration Cover" in screens() }
    }

    @Test
    fun screenOpenedAfterRefusalStaysOnDevice() {
        ShellTestDevice.acceptTermsAndConsent(compose, consent = false)
        openRegistrationCover()
        // Whatever the SDK had to store or send has been handed to its executors by now.
        SolrarenModule.eventCollector.processor?.let { it.executor.submit {}.get(); it.sender.executor.submit {}.get() }
        assertTrue(File(app.filesDir, "cs/evts").list().isNullOrEmpty())
        assertTrue(screens().isEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
