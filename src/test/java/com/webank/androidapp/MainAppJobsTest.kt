package com.webank.androidapp

import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.viewModelScope
import bankapi.BankApiServer
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.transactiontovalidate.common.TransactionState
import com.webank.androidapp.ui.screen.transactioncontest.RemoteConfigDocumentState
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.androidapp.deeplink.DeeplinkRouterImpl
import com.webank.androidapp.notification.FirebaseMessagingTokenClient
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.core.AppLiveChat
import com.webank.core.LiveChatAvailabilityState
import com.webank.core.LiveChatState
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepositoryImpl
import com.webank.data.card.transaction.notification.PushNotificationApiService
import com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.card.tapandpay.external.GetStoredTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.GetStoredWalletCardInformationUseCase
import com.webank.repo.card.tapandpay.external.IsWalletTokenTimestampValidUseCase
import com.webank.repo.card.transaction.notification.RegisterPushNotificationTokenUseCase
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import com.webank.core.model.Result
import com.webank.data.DataLayerTestKit
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.card.transaction.list.TransactionCardRemoteRepository
import com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository
import com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository
import com.webank.domain.core.GetLocalAccountNumberUseCase
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.repo.account.information.RetrieveRemoteConfigUseCase
import com.webank.repo.card.transaction.list.usecase.TransactionsListCardUseCase
import com.webank.repo.card.transaction.refuse.RefuseTransactionUseCase
import com.webank.repo.card.transaction.validate.ValidateTransactionUseCase
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.datetime.WeBankDateFormatter
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.format.DateTimeFormatter

/** The main app's own jobs (3-D Secure validation, transaction contest) through their ViewModels against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainAppJobsTest {

    private val kit = DataLayerTestKit()
    private val cardBase = "apis.bank.example/ncp-cards/ncp-cards-bff/"
    private val bankAccountBase = "api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }

    /** The SCA sheet as the user answers it: the passcode gives an action token for the scope. */
    private val authController = AuthenticationController.init { callback, scope, payload ->
        val token = runBlocking(Dispatchers.IO) { kit.authentication.authenticate(false, "482915", scope.name, payload) }
        callback.onSuccess((token as Result.Success).data)
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun cardTransactionViewModel(): CardTransactionViewModel {
        val f = DateTimeFormatter.ofPattern("EEEE d MMMM, HH'h'mm")
        return CardTransactionViewModel(
            TransactionsListCardUseCase(TransactionCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager), kit.localUser),
            RefuseTransactionUseCase(RefuseTransactionRemoteRepository(kit.bearerService(cardBase), kit.requestManager)),
            ValidateTransactionUseCase(ValidateTransactionRemoteRepository(kit.plainService(cardBase), kit.requestManager)),
            WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f), kit.logger
        )
    }

    @Test
    fun `J10 an online card payment is validated after SCA, the next one is refused`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val user = kit.server.userByEmail(email)!!
        val first = BankApiServer.CardPayment("tx-1", "Librairie du Centre", BigDecimal("42.50"), "2026-01-05T10:15:00+01:00")
        user.cardPayments += first

        val viewModel = cardTransactionViewModel()
        awaitMain { viewModel.stateFlow.value is TransactionState.TransactionSuccess }
        val shown = (viewModel.stateFlow.value as TransactionState.TransactionSuccess).recentTransaction
        assertEquals("tx-1", shown.transactionId)
        assertEquals("42.50", shown.amount.value)

        // Accept: the SCA as the screen asks it, then the validation with its action token.
        authController.authenticate(object : AuthenticationController.AuthenticationCallback {
            override fun onSuccess(actionToken: com.webank.utils.authentication.model.ActionToken) =
                viewModel.validateTransaction(shown.transactionId, actionToken.accessToken)
            override fun onError(error: com.webank.core.model.Error) = throw error
        }, AuthenticationController.Scope.VALIDATE_3DS_CARD_TRANSACTION, mapOf("transactionId" to shown.transactionId))
        awaitMain { viewModel.validateEvent.value !is TreatmentByCardState.Loading }
        assertTrue(viewModel.validateEvent.value is TreatmentByCardState.Success)
        assertEquals("VALIDATED", first.status)

        // Refuse: a second payment is listed once the first is treated, and refusing needs no SCA.
        val second = BankApiServer.CardPayment("tx-2", "Voyages Express", BigDecimal("310.00"))
        user.cardPayments += second
        viewModel.checkTransactions()
        awaitMain { (viewModel.stateFlow.value as? TransactionState.TransactionSuccess)?.recentTransaction?.transactionId == "tx-2" }
        viewModel.refuseTransaction("tx-2")
        awaitMain { viewModel.refuseEvent.value !is TreatmentByCardState.Loading }
        assertTrue(viewModel.refuseEvent.value is TreatmentByCardState.Success)
        assertEquals("REFUSED", second.status)

        // Nothing is left to validate: the screen is told to leave.
        var leave: Boolean? = null
        viewModel.checkEvent.observeForever { leave = it }
        shadowOf(Looper.getMainLooper()).idle()
        leave = null
        viewModel.checkTransactions()
        awaitMain { leave != null }
        assertEquals(true, leave)

        // A payment already treated can't be validated again.
        viewModel.refuseTransaction("tx-1")
        awaitMain { viewModel.refuseEvent.value !is TreatmentByCardState.Loading }
        assertEquals("400", (viewModel.refuseEvent.value as TreatmentByCardState.Error).code)
    }

    @Test
    fun `J12 the contest screen shows the account number and the contest form`() {
        SaveLocalAccountNumberUseCase(kit.secured)("00012345678")
        val viewModel = TransactionContestViewModel(
            GetLocalAccountNumberUseCase(kit.secured),
            RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager)),
            AppConfig(DidomiConfig()), analytics
        )
        viewModel.retrieveAccountNumber()
        awaitMain { viewModel.accountNumber.value.isNotEmpty() }
        assertEquals("00012345678", viewModel.accountNumber.value)

        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        viewModel.viewModelScope.launch { viewModel.documentState.collect {} }
        viewModel.retrieveContestationDocument("card-fraud-dispute-form.pdf")
        awaitMain { viewModel.documentState.value !is RemoteConfigDocumentState.Loading }
        val state = viewModel.documentState.value
        val pdf = String(Base64.decode((state as RemoteConfigDocumentState.Success).pdfFileData, Base64.DEFAULT))
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("card-fraud-dispute-form.pdf"))
        assertEquals(AppConfig(DidomiConfig()).packageName, state.applicationId)
    }

    /** The live chat as the SDK reports it: available, and opening the chatbox when connected. */
    private class LiveChat : AppLiveChat {
        val state = MutableStateFlow(LiveChatState(LiveChatAvailabilityState.AVAILABLE, hasNewMessage = true))
        var opened = 0
        override fun getLiveChatState(): StateFlow<LiveChatState> = state
        override fun connect() { opened++ }
        override fun disconnect() = Unit
    }

    private fun mainAppViewModel(liveChat: AppLiveChat, router: DeeplinkRouterImpl = DeeplinkRouterImpl(kit.logger)): MainAppViewModel {
        val flags = object : FeatureFlagsRepository {
            override fun observeRemoteConfig(): Flow<Long> = flowOf(5L)
            override fun getStringFlag(key: String): Flow<String> = flowOf("")
            override fun getFeatureFlag(key: String): Flow<Boolean> = flowOf(key == "IS_TRANSACTION_VALIDATION_FEATURE_ACTIVE")
            override fun fetchAndActivateRemoteConfig(): Flow<Boolean> = flowOf(true)
        }
        val wallet = WalletCardVerificationRepositoryImpl(kit.bearerService(cardBase), kit.plainService(cardBase), kit.requestManager, kit.secured)
        return MainAppViewModel(
            GetLocalUserUseCase(kit.localUser), liveChat, router,
            FirebaseMessagingTokenClient(kit.logger, RegisterPushNotificationTokenUseCase(
                RegisterTokenRemoteRepository(kit.bearerService<PushNotificationApiService>("apis.bank.example/device/"), kit.requestManager), kit.localUser), kit.secured),
            TransactionsListCardUseCase(TransactionCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager), kit.localUser),
            GetFeatureFlagUseCase(flags), AppConfig(DidomiConfig()), kit.logger, TapAndPayClient(kit.context, kit.logger),
            GetStoredWalletCardInformationUseCase(wallet), IsWalletTokenTimestampValidUseCase(), GetStoredTokenTimestampUseCase(wallet), analytics
        )
    }

    @Test
    fun `J10 on resume the main app finds a payment waiting for validation and opens its screen`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        kit.server.userByEmail(email)!!.cardPayments += BankApiServer.CardPayment("tx-9", "Cinema Lumiere", BigDecimal("18.00"))
        val viewModel = mainAppViewModel(LiveChat())
        var pending: Boolean? = null
        viewModel.hasTransactionsState.observeForever { pending = it }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkTransactions()
        awaitMain { pending != null }
        assertEquals(true, pending)
    }

    @Test
    fun `J9 the chat button opens the live chat when it is available, else the call prompt shows`() {
        val liveChat = LiveChat()
        val viewModel = mainAppViewModel(liveChat)
        viewModel.onLiveChatClicked()
        assertEquals(1, liveChat.opened)

        liveChat.state.value = LiveChatState(LiveChatAvailabilityState.UNAVAILABLE, hasNewMessage = false)
        viewModel.onLiveChatClicked()
        assertEquals(1, liveChat.opened)
        assertTrue(viewModel.liveChatPromptState.value)
    }

    @Test
    fun `J7 a chat link waits until the chat availability is known, a 3DS link opens the payment to validate`() {
        val liveChat = LiveChat().apply { state.value = LiveChatState(LiveChatAvailabilityState.UNKNOWN, hasNewMessage = false) }
        val router = DeeplinkRouterImpl(kit.logger)
        val viewModel = mainAppViewModel(liveChat, router)
        router.route(Uri.parse("bforbank://quavitro"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.deeplinkState.value)
        liveChat.state.value = LiveChatState(LiveChatAvailabilityState.AVAILABLE, hasNewMessage = false)
        awaitMain { viewModel.deeplinkState.value != null }
        assertEquals("quavitro", viewModel.deeplinkState.value)

        viewModel.onDeeplinkHandled()
        router.route(Uri.parse("bforbank://notification/3DS"))
        awaitMain { viewModel.deeplinkState.value != "quavitro" && viewModel.deeplinkState.value != null }
        assertEquals("transaction_card_screen_route", viewModel.deeplinkState.value)
    }
}
