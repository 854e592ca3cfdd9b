/*
 * Drives the app from a cold launch to the rejection screen. The test registers a device, marks
 * that user on the bank server as failed at identification and stores the e-mail as the local
 * user, so the launch opens on the passcode login. It types the passcode, waits for the rejection
 * title, then presses back and expects the login again. The rule closes each launched app when the
 * test ends.
 */
package com.webank.androidapp

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.webank.utils.authentication.model.LocalUser
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rejection screen, as the app reaches it after login from the applicant's status. */
@RunWith(RobolectricTestRunner::class)
class RejectionScreenTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<WeBankApp>().getString(id)
    /**
     * True once at least one node shows the text, so it can be polled inside waitUntil without
     * failing while the screen is still loading.
     */
    private fun shows(id: Int) = compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `an applicant whose identification failed is shown the rejection after login, back leaves it`() {
        // Must come before registerDevice and launch: it re-points the app's server setting and
        // sets the device's ANDROID_ID.
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(emptyMap())
        val email = ShellTestDevice.registerDevice()
        // Set before the launch, so the status is already on the server when the login asks for
        // it.
        ShellTestDevice.server.userByEmail(email)!!.applicantStatus = "IDENTIFICATION_PROCESS_FAILED"
        // As onboarding leaves it: the device remembers who logs in.
        (ApplicationProvider.getApplicationContext<WeBankApp>().generatedComponent() as DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl)
            .localUserRepository.get().setLocalUser(LocalUser(email))
        val scenario = ShellTestDevice.launch()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The same passcode that registerDevice registers by default; onNode expects exactly one
        // editable field on screen.
        compose.onNode(hasSetTextAction()).performTextInput("482915")
        // The main looper is idled on each poll so that work the login posts there can run. The
        // wait is longer than the launch's because the login goes to the server first.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shows(R.string.application_rejection_screen_title) }
        compose.onNodeWithText(text(R.string.application_rejection_screen_body)).assertExists()

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.application_rejection_screen_title)).assertDoesNotExist()
        // The forgotten-passcode link shows that back has returned to the login.
        compose.onNodeWithText(text(R.string.authentication_view_forget_passcode)).assertExists()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
