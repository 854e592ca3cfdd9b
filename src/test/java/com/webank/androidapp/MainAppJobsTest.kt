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
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import bankapi.BankApiServer
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.server.LiveChatServer
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.transactiontovalidate.common.TransactionState
import com.webank.androidapp.ui.screen.transactioncontest.RemoteConfigDocumentState
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.core.LiveChatAvailabilityState
import com.webank.core.model.Result
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.utils.authentication.AuthenticationController
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The main app's own jobs (3-D Secure validation, transaction contest, live chat, links) through their ViewModels against the bank API and live-chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
// The live-chat SDK keeps where its server is per class loader: its own sandbox, apart from the classes that start the app without the stand-in;
// the stand-in (com.quavitro.server) stays out of it, on the real clock, so the visitor tokens it signs are valid
@Config(instrumentedPackages = ["com.quavitro.conversation"])
class MainAppJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The started app (HomeActivity, the Hilt entry point) on a registered device with a session. */
    private fun startApp(): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        appEmail = ShellTestDevice.registerDevice()
        return scenario
    }

    private lateinit var appEmail: String

    /** The SCA sheet as the user answers it in the started app: its own authentication repository gives the action token. */
    private val appAuthController = AuthenticationController.init { callback, scope, payload ->
        val token = runBlocking(Dispatchers.IO) { ShellTestDevice.component().createAuthenticationRepository().authenticate(false, "482915", scope.name, payload) }
        callback.onSuccess((token as Result.Success).data)
    }

    @Test
    fun `J10 an online card payment is validated after SCA, the next one is refused`() {
        val scenario = startApp()
        val user = ShellTestDevice.server.userByEmail(appEmail)!!
        val first = BankApiServer.CardPayment("tx-1", "Librairie du Centre", BigDecimal("42.50"), "2026-01-05T10:15:00+01:00")
        user.cardPayments += first

        val viewModel = ShellTestDevice.viewModel<CardTransactionViewModel>(scenario)
        ShellTestDevice.awaitMain { viewModel.stateFlow.value is TransactionState.TransactionSuccess }
        val shown = (viewModel.stateFlow.value as TransactionState.TransactionSuccess).recentTransaction
        assertEquals("tx-1", shown.transactionId)
        assertEquals("42.50", shown.amount.value)

        // Accept: the SCA as the screen asks it, then the validation with its action token.
        appAuthController.authenticate(object : AuthenticationController.AuthenticationCallback {
            override fun onSuccess(actionToken: com.webank.utils.authentication.model.ActionToken) =
                viewModel.validateTransaction(shown.transactionId, actionToken.accessToken)
            override fun onError(error: com.webank.core.model.Error) = throw error
        }, AuthenticationController.Scope.VALIDATE_3DS_CARD_TRANSACTION, mapOf("transactionId" to shown.transactionId))
        ShellTestDevice.awaitMain { viewModel.validateEvent.value !is TreatmentByCardState.Loading }
        assertTrue(viewModel.validateEvent.value is TreatmentByCardState.Success)
        assertEquals("VALIDATED", first.status)

        // Refuse: a second payment is listed once the first is treated, and refusing needs no SCA.
        val second = BankApiServer.CardPayment("tx-2", "Voyages Express", BigDecimal("310.00"))
        user.cardPayments += second
        viewModel.checkTransactions()
        ShellTestDevice.awaitMain { (viewModel.stateFlow.value as? TransactionState.TransactionSuccess)?.recentTransaction?.transactionId == "tx-2" }
        viewModel.refuseTransaction("tx-2")
        ShellTestDevice.awaitMain { viewModel.refuseEvent.value !is TreatmentByCardState.Loading }
        assertTrue(viewModel.refuseEvent.value is TreatmentByCardState.Success)
        assertEquals("REFUSED", second.status)

        // Nothing is left to validate: the screen is told to leave.
        var leave: Boolean? = null
        viewModel.checkEvent.observeForever { leave = it }
        shadowOf(Looper.getMainLooper()).idle()
        leave = null
        viewModel.checkTransactions()
        ShellTestDevice.awaitMain { leave != null }
        assertEquals(true, leave)

        // A payment already treated can't be validated again.
        viewModel.refuseTransaction("tx-1")
        ShellTestDevice.awaitMain { viewModel.refuseEvent.value !is TreatmentByCardState.Loading }
        assertEquals("400", (viewModel.refuseEvent.value as TreatmentByCardState.Error).code)
    }

    @Test
    fun `J12 the contest screen shows the account number and the contest form`() {
        val scenario = startApp()
        SaveLocalAccountNumberUseCase(ShellTestDevice.component().storeSecuredDataSource.get())("00012345678")
        val viewModel = ShellTestDevice.viewModel<TransactionContestViewModel>(scenario)
        viewModel.retrieveAccountNumber()
        ShellTestDevice.awaitMain { viewModel.accountNumber.value.isNotEmpty() }
        assertEquals("00012345678", viewModel.accountNumber.value)

        viewModel.viewModelScope.launch { viewModel.documentState.collect {} }
        viewModel.retrieveContestationDocument("card-fraud-dispute-form.pdf")
        ShellTestDevice.awaitMain { viewModel.documentState.value !is RemoteConfigDocumentState.Loading }
        val state = viewModel.documentState.value
        val pdf = String(Base64.decode((state as RemoteConfigDocumentState.Success).pdfFileData, Base64.DEFAULT))
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("card-fraud-dispute-form.pdf"))
        assertEquals(AppConfig(DidomiConfig()).packageName, state.applicationId)
    }

    @Test
    fun `J10 on resume the main app finds a payment waiting for validation and opens its screen`() {
        val scenario = startApp()
        ShellTestDevice.server.userByEmail(appEmail)!!.cardPayments += BankApiServer.CardPayment("tx-9", "Cinema Lumiere", BigDecimal("18.00"))
        val viewModel = ShellTestDevice.viewModel<MainAppViewModel>(scenario)
        var pending: Boolean? = null
        viewModel.hasTransactionsState.observeForever { pending = it }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkTransactions()
        ShellTestDevice.awaitMain { pending != null }
        assertEquals(true, pending)
    }

    /** The link as the system hands it to the started app. */
    private fun openLink(scenario: ActivityScenario<HomeActivity>, link: String) = scenario.onActivity {
        ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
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

    /** Runs the main looper, its clock on, until [done] holds, as the chat's screens need it. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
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

    /** Ends the chat's visitor session: the SDK's state lives as long as the class loader, as a process's does. */
    private fun logOutOfChat() {
        var done = false
        QuaviTroSDK.logout(object : QuaviTroSDK.Callback {
            override fun onSuccess() { done = true }
            override fun onFailure(t: Throwable) { done = true }
        })
        waitFor { done && QuaviTroSDK.conversationControllerImpl.xmppConnectionController.connection == null }
    }

    @Test
    fun `J9 the chat button opens the live chat, with no GDPR question after a full consent, and its first message opens a conversation`() {
        val scenario = startConsentingCustomer()
        ShellTestDevice.open(scenario, compose, "main_app_route")
        ShellTestDevice.settleMainApp(scenario, compose)
        // The chat button is the top bar's one action, at its right end (an icon, with no label)
        val clickable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val topRow = clickable.filter { it.boundsInRoot.height > 0 }.minOf { it.boundsInRoot.bottom }
        val chatButton = clickable.indices.filter { clickable[it].boundsInRoot.height > 0 && clickable[it].boundsInRoot.top < topRow }
            .maxBy { clickable[it].boundsInRoot.right }
        val liveChat = ShellTestDevice.component().appLiveChat.get()
        waitFor { liveChat.getLiveChatState().value.availability == LiveChatAvailabilityState.AVAILABLE }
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
    fun `J7 a chat link waits until the chat availability is known and opens the chat, a 3DS link opens the payment to validate`() {
        logOutOfChat()
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.acceptTermsAndConsent(compose)
        // The link comes before the customer's session, while the chat's availability is unknown: it is held
        openLink(scenario, "bforbank://quavitro")
        val email = ShellTestDevice.registerDevice()
        val liveChat = ShellTestDevice.component().appLiveChat.get()
        waitFor { liveChat.getLiveChatState().value.availability == LiveChatAvailabilityState.AVAILABLE }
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

        /** The bank API and live-chat stand-ins answer before the app starts, so the app's base URLs point at them. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
            liveChat()
        }
    }
}
