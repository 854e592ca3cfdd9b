/*
 * Opens the started app through links, as the system would deliver them, and checks the screen or
 * server state each link leads to. openLink wraps each link in a VIEW intent and passes it to
 * HomeActivity's onNewIntent by reflection. The onboarding test registers through the UI, then
 * reads the server's record for the verification token.
 */
package com.webank.androidapp

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.ui.acquisition.OnboardingUser
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The link as the system hands it to the started app. */
internal fun openLink(scenario: ActivityScenario<HomeActivity>, link: String) = scenario.onActivity {
    // The call goes through reflection with an explicit Intent parameter type, so the activity's
    // own onNewIntent override handles the link.
    ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
}

/** Links that reach the running app open the screen each one names (the chat and 3DS links: MainAppJobsTest, `a chat link waits until the chat availability is known ...`). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : OnboardingUser() {
    @Test
    fun `the e-mailed link verifies the e-mail of the user registering`() {
        newDevice()
        tap(text(R.string.landing_page_signup_label))
        tap(text(R.string.journey_summary_screen_beginning_button_label))
        tap(text(R.string.registration_cover_start_label))
        // The random UUID makes the address unique, so the lookup below finds only the user this
        // run registered.
        val email = "new-user-${UUID.randomUUID()}@mail.example"
        type(email)
        tap(text(R.string.common_continue))
        await(text(R.string.check_email_screen_enter_code))
        // The !! operator stops the test at once if the server holds no user for that address.
        val user = server.userByEmail(email)!!
        openLink(scenario, AppConfig(DidomiConfig()).staticContentUrl + "email/verification/index.html?token=" + user.verificationToken)
        await(text(R.string.verified_email_screen_title))
        // Checks the server-side flag, not only the screen, so the token really reached the bank
        // API.
        assertTrue(user.emailVerified)
    }

    @Test
    fun `a TPP consent link opens the consent of the third party it names`() {
        val (started, _) = MainAppUser.logIn(compose)
        // The consent is stored before the link arrives, and the link's id query parameter matches
        // this map key.
        server.tppConsents["consent-42"] = BankApiServer.TppConsent("Agrégateur", "INFORMATION")
        openLink(started, "https://static.bank.example/tpp/consent?id=consent-42")
        await("Agrégateur")
    }
}
