package com.webank.androidapp

import android.app.Application
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.server.LiveChatServer
import com.webank.core.LiveChatAvailabilityState
import java.math.BigDecimal
import java.util.UUID
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasText
import androidx.lifecycle.Lifecycle
import com.quavitro.conversation.sdk.waitFor

/** The main app's own jobs (3-D Secure validation, live chat, links) as the user goes through them, against the bank API and live-chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
// The live-chat SDK keeps where its server is per class loader: its own sandbox, apart from the classes that start the app without the stand-in;
// the stand-in (com.quavitro.server) stays out of it, on the real clock, so the visitor tokens it signs are valid
@Config(instrumentedPackages = ["com.quavitro.conversation"])
class MainAppJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = MainAppUser.text(id)

    /** The logged-in user leaves the app and comes back to it while the bank holds [payments]: the main app opens the first one. */
    private fun paymentsWaiting(vararg payments: BankApiServer.CardPayment) {
        val (scenario, user) = MainAppUser.logIn(compose)
        user.cardPayments += payments
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        MainAppUser.await(compose, hasText(payments[0].merchant))
    }

    /** The SCA sheet takes the passcode for the payment that the bank holds and that the main app opens on resume. */
    @Test
    fun `an online card payment waiting at the bank is validated through the SCA sheet's passcode, the next one refused`() {
        // The card network holds two payments; the latest is shown first
        val first = BankApiServer.CardPayment("tx-1", "Librairie du Centre", BigDecimal("42.50"), "2026-01-05T10:15:00+01:00")
        val second = BankApiServer.CardPayment("tx-2", "Voyages Express", BigDecimal("310.00"), "2026-01-04T18:00:00+01:00")
        paymentsWaiting(first, second)
        MainAppUser.tap(compose, text(R.string.online_payment_action_accept))
        MainAppUser.passcode(compose)
        MainAppUser.await(compose, hasText(text(R.string.online_payment_action_valid_result_title)))
        assertEquals("VALIDATED", first.status)
        // The result's button brings the next payment, which the user refuses (no SCA)
        MainAppUser.tap(compose, text(R.string.data_review_id_now_not_completed_error_button_text))
        MainAppUser.tap(compose, text(R.string.online_payment_action_refuse))
        MainAppUser.await(compose, hasText(text(R.string.online_payment_action_refuse_result_title)))
        assertEquals("REFUSED", second.status)
        // Nothing is left to validate: the screen leaves for the main app
        MainAppUser.tap(compose, text(R.string.data_review_id_now_not_completed_error_button_text))
        MainAppUser.await(compose, hasText(text(R.string.current_account_my_account_action_balance_transfer)))
    }

    @Test
    fun `a payment that the bank has treated meanwhile is refused with the failure sheet, whose button reloads the payments`() {
        val payment = BankApiServer.CardPayment("tx-3", "Cinema Lumiere", BigDecimal("18.00"))
        paymentsWaiting(payment)
        // Validated on another device before the user answers here
        payment.status = "VALIDATED"
        MainAppUser.tap(compose, text(R.string.online_payment_action_refuse))
        MainAppUser.await(compose, hasText(text(R.string.online_payment_action_failed_result_title)))
        assertEquals("VALIDATED", payment.status)
        // The sheet's button reloads what is left to validate: nothing, so the screen leaves for the main app
        MainAppUser.tap(compose, text(R.string.data_review_id_now_not_completed_error_button_text))
        MainAppUser.await(compose, hasText(text(R.string.current_account_my_account_action_balance_transfer)))
    }

    /** The started app as a customer who accepted every consent vendor sees it: logged in, on the main app, as the login opens it. */
    private fun startConsentingCustomer(): ActivityScenario<HomeActivity> {
        // A fresh start: no visitor of an app that an earlier test started in this sandbox is still logged in to the chat
        logOutOfChat()
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.acceptTermsAndConsent(compose)
        ShellTestDevice.registerDevice()
        return scenario
    }

    /**
     * The chatbox the app asked the system to show, shown: after a full consent it asks no GDPR question, and the
     * visitor's first message opens a conversation on the stand-in and shows in the list. The visitor then logs out.
     */
    private fun chatOpensAConversation() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var intent: Intent? = null
        waitFor { intent = app.nextStartedActivity?.takeIf { it.component?.className == ChatboxActivity::class.java.name }; intent != null }
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, intent).setup().get()
        val known = liveChatServer.conversations.keys.toSet()
        try {
            chatbox.findViewById<EditText>(R.id.quavitro_convui_compose_edit).setText("Bonjour")
            chatbox.findViewById<View>(R.id.quavitro_convui_send_button).performClick()
            waitFor { liveChatServer.conversations.keys.any { it !in known } }
            fun shown(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
                else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
            val list = chatbox.findViewById<View>(R.id.quavitro_sdk_chatbox_recycler_view)
            waitFor { "Bonjour" in shown(list) }
            assertFalse(chatbox.getString(R.string.quavitro_conversation_gdpr_positive_answer) in shown(list))
        } finally {
            logOutOfChat()
        }
    }

    @Test
    fun `the chat button opens the live chat, with no GDPR question after a full consent, and its first message opens a conversation`() {
        val scenario = startConsentingCustomer()
        ShellTestDevice.open(scenario, compose, "main_app_route")
        ShellTestDevice.settleMainApp(scenario, compose)
        // The chat button is the top bar's one action, at its right end (an icon, with no label)
        val clickable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val topRow = clickable.filter { it.boundsInRoot.height > 0 }.minOf { it.boundsInRoot.bottom }
        val chatButton = clickable.indices.filter { clickable[it].boundsInRoot.height > 0 && clickable[it].boundsInRoot.top < topRow }
            .maxBy { clickable[it].boundsInRoot.right }
        awaitChatAvailable()
        compose.onAllNodes(hasClickAction())[chatButton].performClick()
        // The button asks for notifications first: the user allows them in the system's dialog
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        chatOpensAConversation()
    }

    @Test
    fun `a chat link waits until the chat availability is known and opens the chat, a 3DS link opens the payment to validate`() {
        logOutOfChat()
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.acceptTermsAndConsent(compose)
        // The link comes before the customer's session, while the chat's availability is unknown: it is held
        openLink(scenario, "bforbank://quavitro")
        val email = ShellTestDevice.registerDevice()
        awaitChatAvailable()
        // Once the chat is known to be available, the main app opens it
        ShellTestDevice.open(scenario, compose, "main_app_route")
        chatOpensAConversation()

        ShellTestDevice.settleMainApp(scenario, compose)
        ShellTestDevice.server.userByEmail(email)!!.cardPayments += BankApiServer.CardPayment("tx-7", "Voyages Express", BigDecimal("310.00"))
        openLink(scenario, "bforbank://notification/3DS")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Voyages Express", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        /** The live-chat SDK's server stand-in; the SDK reads where it is once per sandbox, so one serves every class of this sandbox. */
        private val liveChatServer by lazy {
            LiveChatServer(System.getenv("QUAVITRO_JWT_SECRET") ?: "quavitro-test-secret", "localhost", "conference.localhost", "http://127.0.0.1:5280/api/")
        }

        /** Points the app's live-chat SDK at the stand-in, which holds the bank's targeting rule (livechat/rules-android.json) as available. */
        fun liveChat(): LiveChatServer = liveChatServer.also {
            System.setProperty("quavitro.server", it.baseUrl())
            System.setProperty("quavitro.xmpp.host", "127.0.0.1")
            System.setProperty("quavitro.xmpp.conference", "conference.localhost")
            it.targetingRules[UUID.fromString("5b0e3c52-7f4d-4f7e-9c1a-2d6a8e4b7c10")] = true
        }

        /** Ends the chat's visitor session: the SDK's state lives as long as the class loader, as a process's does. */
        fun logOutOfChat() {
            var done = false
            QuaviTroSDK.logout(object : QuaviTroSDK.Callback {
                override fun onSuccess() { done = true }
                override fun onFailure(t: Throwable) { done = true }
            })
            waitFor { done && QuaviTroSDK.conversationControllerImpl.xmppConnectionController.connection == null }
        }

        /** Waits until the app knows the live chat is available; the chat takes no tap or link before. */
        fun awaitChatAvailable() = waitFor {
            ShellTestDevice.component().appLiveChat.get().getLiveChatState().value.availability == LiveChatAvailabilityState.AVAILABLE
        }

        /** The bank API and live-chat stand-ins answer before the app starts, so the app's base URLs point at them. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
            liveChat()
        }
    }
}
