package com.webank.ui.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.MainAppJobsTest
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.ShellTestDevice
import com.webank.utils.DateUtils
import org.threeten.bp.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** From the login: the feedback e-mail; a third-party provider's access request answered at the bank; the client service's live chat. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of MainAppJobsTest, where the app's live-chat SDK reaches the stand-in
@Config(instrumentedPackages = ["com.quavitro.conversation"])
class AccountServiceJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens [link] in the started app, as the system hands a tapped link to it. */
    private fun openLink(scenario: ActivityScenario<HomeActivity>, link: String) = scenario.onActivity {
        ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
    }

    @Test
    fun `a consent link shows the third party's request, accepted at the bank, and an unknown consent leaves the screen`() {
        val (scenario, _) = MainAppUser.logIn(compose)
        // The consent the provider asks for, held by the bank
        val consent = BankApiServer.TppConsent("Agrégateur", "INFORMATION").also { ShellTestDevice.server.tppConsents["consent-42"] = it }
        openLink(scenario, "https://static.bank.example/tpp/consent?id=unknown-7")
        await(compose, hasText(MainAppUser.text(R.string.navigation_container_payment)))
        assertTrue(compose.onAllNodes(hasText(MainAppUser.text(R.string.access_tpp_accept_button))).fetchSemanticsNodes().isEmpty())

        openLink(scenario, "https://static.bank.example/tpp/consent?id=consent-42")
        await(compose, hasText("Agrégateur", substring = true))
        MainAppUser.tap(compose, MainAppUser.text(R.string.access_tpp_accept_button))
        await(compose, hasText(MainAppUser.text(R.string.access_tpp_accept_content_title)))
        assertEquals("ACCEPTED", consent.status)
    }

    @Test
    fun `the profile's client service offers the live chat when the chat is up and its flag is on, and opens it`() {
        // A fresh start: no visitor of an app that an earlier test started in this sandbox is still logged in to the chat
        MainAppJobsTest.logOutOfChat()
        MainAppUser.logIn(compose, mapOf("IS_LIVE_CHAT_ACTIVE" to "true", "FAQ_LINK_ANDROID" to "https://faq.example"))
        MainAppUser.tap(compose, "MC")
        MainAppUser.tap(compose, MainAppUser.text(R.string.settings_home_screen_client_service_item))
        // The contact button shows before the chat's availability is known; the chat takes taps once it is up
        MainAppJobsTest.awaitChatAvailable()
        MainAppUser.tap(compose, MainAppUser.text(R.string.client_service_contact_contact_button_label))
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.waitUntil(10_000) { generateSequence { app.nextStartedActivity }.any { it.component?.className == ChatboxActivity::class.java.name } }
        ShellTestDevice.remoteConfig(emptyMap())
    }

    @Test
    fun `the profile's feedback form mails the typed text to the feedback address with today's date in the subject`() {
        val (scenario, _) = MainAppUser.logIn(compose)
        MainAppUser.tap(compose, "MC")
        MainAppUser.tap(compose, MainAppUser.text(R.string.settings_home_screen_feedback_item))
        await(compose, hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("Great app")
        MainAppUser.tap(compose, MainAppUser.text(R.string.feedback_screen_button_text))
        val mail = MainAppUser.mailSent(scenario)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(MainAppUser.text(R.string.feedback_mail_destination).trim()), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val today = DateUtils.formatDate(LocalDate.now())
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.feedback_mail_subject, today), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    companion object {
        /** The bank API and live-chat stand-ins answer before the app starts, so the app's base URLs point at them. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            ShellTestDevice.server
            MainAppJobsTest.liveChat()
        }
    }
}
