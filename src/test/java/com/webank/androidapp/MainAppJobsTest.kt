package com.webank.androidapp

import android.app.Application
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
// The live-chat SDK keeps where its server is per class loader: its own sandbox, apart from the classes that start the app without the stand-in
@Config(instrumentedPackages = ["com.quavitro"])
class MainAppJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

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

    @Test
    fun `J9 the chat button opens the call prompt until the live chat is available, then the live chat`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val viewModel = ShellTestDevice.viewModel<MainAppViewModel>(scenario)
        // No customer session yet: the app hasn't activated the live chat, its availability is unknown.
        viewModel.onLiveChatClicked()
        assertTrue(viewModel.liveChatPromptState.value)

        // A customer's session activates the SDK, whose targeting rule the stand-in reports available.
        ShellTestDevice.registerDevice()
        val liveChat = ShellTestDevice.component().appLiveChat.get()
        ShellTestDevice.awaitMain { liveChat.getLiveChatState().value.availability == LiveChatAvailabilityState.AVAILABLE }
        viewModel.onLiveChatClicked()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        ShellTestDevice.awaitMain { app.peekNextStartedActivity() != null }
        assertEquals(ChatboxActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    @Test
    fun `J7 a chat link waits until the chat availability is known, a 3DS link opens the payment to validate`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val viewModel = ShellTestDevice.viewModel<MainAppViewModel>(scenario)
        openLink(scenario, "bforbank://quavitro")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.deeplinkState.value)
        // A customer's session activates the live chat: its availability comes from the SDK.
        ShellTestDevice.registerDevice()
        ShellTestDevice.awaitMain { viewModel.deeplinkState.value != null }
        assertEquals("quavitro", viewModel.deeplinkState.value)

        viewModel.onDeeplinkHandled()
        openLink(scenario, "bforbank://notification/3DS")
        ShellTestDevice.awaitMain { viewModel.deeplinkState.value != "quavitro" && viewModel.deeplinkState.value != null }
        assertEquals("transaction_card_screen_route", viewModel.deeplinkState.value)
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
