/*
 * Drives the started app through its first screens and checks which screen each landing-page
 * control opens. Every test first calls startOnLanding, which prepares and launches the device,
 * accepts the terms and checks that the signup label is there. The test then clicks a label looked
 * up in the app's string resources and asserts the title of the screen that follows. The companion
 * reads the shared server before any test of the class runs.
 */
package com.webank.ui.acquisition

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.WeBankApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding screens reached from the landing page of the started app. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionJourneyTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Labels are read from the app's own resources, so the tests follow the current strings; args
     * fill the format's placeholders, as for the version label.
     */
    private fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<WeBankApp>().getString(id, *args)

    private fun startOnLanding() {
        ShellTestDevice.prepare()
        ShellTestDevice.launch()
        compose.waitForIdle()
        ShellTestDevice.acceptTermsAndConsent(compose)
        // The signup label's presence is the sign that the terms were accepted and the landing
        // page is showing.
        compose.onNodeWithText(text(R.string.landing_page_signup_label)).assertExists()
    }

    @Test
    fun signupOpensJourneySummary() {
        startOnLanding()
        compose.onNodeWithText(text(R.string.landing_page_signup_label)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.journey_summary_screen_title)).assertExists()
    }

    @Test
    fun oppositionLinkOpensCallTheBank() {
        startOnLanding()
        compose.onNodeWithText(text(R.string.landing_page_opposition_button_text)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.opposition_main_title)).assertExists()
        // The bank's number on the card opens the dialer with that number.
        compose.onNodeWithText(text(R.string.opposition_phone_number)).performClick()
        // Robolectric records the activities the app starts on the application's shadow; taking
        // the next one reads the intent the phone-number click fired.
        val dial = shadowOf(ApplicationProvider.getApplicationContext<WeBankApp>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + text(R.string.opposition_phone_number), dial.data.toString())
        // Beyond equality with the resource, the number must be digits only after "tel:", so a
        // resource with spaces or symbols would fail here.
        assertTrue(dial.data.toString(), Regex("tel:\\d+").matches(dial.data.toString()))
    }

    @Test
    fun versionTapOpensSwitchUser() {
        startOnLanding()
        // The label is the version format filled with the build string, and the click matches only
        // if that string equals what the app shows.
        compose.onNodeWithText(text(R.string.version, "7606-1.5.0")).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.switch_user_debug_screen_appbar_title)).assertExists()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            // Reading the property here makes its first access happen once, before the class's
            // first launch rather than inside a test.
            ShellTestDevice.server
        }
    }
}
