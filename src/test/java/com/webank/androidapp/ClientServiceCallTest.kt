package com.webank.androidapp

import android.content.Intent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.webank.utils.authentication.model.LocalUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The client service, reached from the main app's profile, dials the bank's number. */
@RunWith(RobolectricTestRunner::class)
class ClientServiceCallTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<WeBankApp>().getString(id)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun clientServiceNumberOpensTheDialer() {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(emptyMap())
        val scenario = ShellTestDevice.launch()
        val email = ShellTestDevice.registerDevice()
        // The login keeps the user's names on the device; the top bar shows their initials as the profile button.
        ShellTestDevice.component().localUserRepository.get().setLocalUser(LocalUser(email, "ANA", "LIL"))
        ShellTestDevice.open(scenario, compose, "main_app_route")
        // The main app's first-resume check of card payments to validate shows its screen over the top bar, then leaves
        ShellTestDevice.settleMainApp(scenario, compose)
        compose.waitUntil(10_000) { shows("AL") }
        compose.onNodeWithText("AL").performClick()
        val item = text(R.string.settings_home_screen_client_service_item)
        compose.waitUntil(10_000) { shows(item) }
        // The item lies below the fold of the profile's list: the user scrolls up to it.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(item))).performTouchInput {
            // Slowly, by a quarter of a screen, so that no fling carries it past
            swipeUp(startY = bottom - 10f, endY = bottom - 260f, durationMillis = 2_000)
        }
        compose.onNodeWithText(item).performClick()
        // A customer gets the customer number, an applicant the acquisition one.
        val numbers = listOf(R.string.client_service_phone_number, R.string.client_service_phone_number_acquisition_journey).map { text(it) }
        compose.waitUntil(10_000) { numbers.any { shows(it) } }
        val number = numbers.first { shows(it) }
        compose.onNodeWithText(number).performClick()
        compose.waitForIdle()
        val dial = shadowOf(ApplicationProvider.getApplicationContext<WeBankApp>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$number", dial.data.toString())
        assertTrue(dial.data.toString(), Regex("tel:\\d+").matches(dial.data.toString()))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
