package com.webank.ui.account

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppJobsTest
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.accesstpp.ActionResult
import com.webank.androidapp.ui.screen.accesstpp.TPPAccessState
import com.webank.androidapp.ui.screen.accesstpp.TPPActionResult
import com.webank.androidapp.ui.screen.clientservice.ClientServiceContext
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.ui.account.screen.feedback.FeedBackViewModel
import com.webank.ui.commun.utils.sendEmail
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

/** A8: the feedback e-mail; A10: a third-party provider's access request is accepted or refused at the bank; A13: the client service screen's state. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of MainAppJobsTest, where the app's live-chat SDK reaches the stand-in
@Config(instrumentedPackages = ["com.quavitro.conversation"])
class AccountServiceJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `A10 the TPP consent is shown, then accepted or refused at the bank`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.registerDevice()
        // The consent the provider asks for, held by the bank; the consent link's route on the app's root navigation.
        val consent = BankApiServer.TppConsent("Agrégateur", "INFORMATION").also { ShellTestDevice.server.tppConsents["consent-42"] = it }
        ShellTestDevice.open(scenario, compose, "access_tpp_route/consent-42")
        val viewModel = ShellTestDevice.screenViewModel<AccessTTPViewModel>(scenario)
        ShellTestDevice.awaitMain { viewModel.state.value.accessState !is TPPAccessState.Loading }
        assertEquals("Agrégateur", (viewModel.state.value.accessState as TPPAccessState.Success).tppConsent.name)

        viewModel.updateConsentStatus(true)
        ShellTestDevice.awaitMain { viewModel.state.value.actionState !is TPPActionResult.Idle }
        assertEquals(ActionResult.ACCEPTED, (viewModel.state.value.actionState as TPPActionResult.Success).tppResult)
        viewModel.updateConsentStatus(false)
        ShellTestDevice.awaitMain { (viewModel.state.value.actionState as? TPPActionResult.Success)?.tppResult != ActionResult.ACCEPTED }
        assertEquals(ActionResult.REJECTED, (viewModel.state.value.actionState as TPPActionResult.Success).tppResult)
        assertEquals("REJECTED", consent.status)
    }

    @Test
    fun `A13 the client service offers the live chat when the chat is up and its flag is on, for a customer`() {
        ShellTestDevice.remoteConfig(mapOf("IS_LIVE_CHAT_ACTIVE" to "true", "FAQ_LINK_ANDROID" to "https://faq.example"))
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        // A customer's session: the app activates the live-chat SDK, whose targeting rule the stand-in reports available.
        ShellTestDevice.registerDevice()
        ShellTestDevice.openInMainApp(scenario, compose, "client_service_route")
        val viewModel = ShellTestDevice.screenViewModel<ClientServiceViewModel>(scenario)
        ShellTestDevice.awaitMain { viewModel.state.value.isLiveChatAvailable && viewModel.state.value.faqUrl.isNotEmpty() }
        assertEquals("https://faq.example", viewModel.state.value.faqUrl)
        assertEquals(ClientServiceContext.CUSTOMER, viewModel.state.value.context)
        ShellTestDevice.remoteConfig(emptyMap())
    }

    @Test
    fun `A8 the feedback form's send button mails the text to the feedback address with today's date in the subject`() {
        ShellTestDevice.prepare()
        lateinit var activity: Activity
        lateinit var viewModel: FeedBackViewModel
        ShellTestDevice.launch().onActivity { activity = it; viewModel = ViewModelProvider(it)[FeedBackViewModel::class.java] }
        assertTrue(viewModel.today.value.isNotEmpty())
        shadowOf(activity).clearNextStartedActivities()
        // What FeedbackContent's send button does with the typed text and FeedbackScreen's subject.
        val subject = activity.getString(R.string.feedback_mail_subject, viewModel.today.value)
        sendEmail(mailTo = activity.getString(R.string.feedback_mail_destination), context = activity, subject = subject, message = "Great app")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(activity.getString(R.string.feedback_mail_destination).trim()), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(viewModel.today.value))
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
