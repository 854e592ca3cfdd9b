package com.webank.ui.card

import android.os.Looper
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tapandpay.TapAndPay
import com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl
import com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import org.robolectric.Robolectric
import com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository
import com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase
import com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.data.DataLayerTestKit
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.card.CardActionsApiService
import com.webank.data.card.cardstatus.CardStatusRemoteRepository
import com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase
import com.webank.ui.card.cardstatusentry.main.CardStatusState
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepositoryImpl
import com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase
import com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase
import com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase
import com.webank.ui.card.tapandpay.common.CardDetailInAppVerifState
import com.webank.ui.card.tapandpay.common.InAppVerificationResult
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.utils.datetime.WeBankDateFormatter
import org.threeten.bp.format.DateTimeFormatter
import com.webank.data.card.block.BlockCardRemoteRepository
import com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository
import com.webank.data.card.cardcontent.utils.HtmlParser
import com.webank.data.card.limits.CardLimitsRemoteRepository
import com.webank.data.card.lock.LockCardRemoteRepository
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.unlock.UnLockCardRemoteRepository
import com.webank.repo.card.block.BlockCardUseCase
import com.webank.repo.card.limits.CardsLimitsUseCase
import com.webank.repo.card.limits.UpdateCardLimitsUseCase
import com.webank.repo.card.lock.LockCardUseCase
import com.webank.repo.card.lock.UnLockCardUseCase
import com.webank.repo.card.model.Amount
import com.webank.repo.card.nfc.LockNfcCardUseCase
import com.webank.repo.card.nfc.NfcCardUseCase
import com.webank.repo.card.nfc.UnlockNfcCardUseCase
import com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.block.common.CARD_ID_TO_BLOCK
import com.webank.ui.card.block.common.CARD_IS_PHYSICAL_TO_BLOCK
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.limits.TypeCardLimit
import com.webank.ui.card.cardstatusentry.limits.UpdateCardLimitsResult
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.settings.screen.LockNfcEventResult
import com.webank.ui.card.settings.screen.UnlockNfcEventResult
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.model.Result as DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card hub's jobs, each through its ViewModel, use case and repository against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {

    private val kit = DataLayerTestKit()
    private val cardBase = "apis.bank.example/ncp-cards/ncp-cards-bff/"
    private val bankAccountBase = "api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    private lateinit var email: String

    /** A registered user's first card, as the card hub lists it. */
    private fun firstCardId(): String = runBlocking(Dispatchers.IO) {
        email = kit.registeredUser()
        val accountId = (BankAccountRemoteRepository(kit.bearerService<BankAccountService>(bankAccountBase), kit.requestManager)
            .retrieveCurrentAccounts() as DataResult.Success).data.accountList.first().id
        kit.bearerService<CardActionsApiService>(cardBase).getCardStatus(accountId, "VALID").cards.first().id
    }

    private fun serverCard() = kit.server.userByEmail(email)!!.cards.first()

    /** The SCA sheet as the user answers it: the passcode gives an action token for the scope. */
    private val authController = AuthenticationController.init { callback, scope, payload ->
        val token = runBlocking(Dispatchers.IO) { kit.authentication.authenticate(false, "482915", scope.name, payload) }
        callback.onSuccess((token as Result.Success).data)
    }

    /** Runs the main looper, where viewModelScope resumes, until done() holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `C1 a card locks, unlocks after SCA and shows its PAN and CVV after SCA`() {
        val cardId = firstCardId()
        val viewModel = LockCardViewModel(
            LockCardUseCase(LockCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager)),
            UnLockCardUseCase(UnLockCardRemoteRepository(kit.plainService(cardBase), kit.requestManager)),
            kit.logger,
        )
        var locked: String? = null
        viewModel.lockCard(cardId, onError = {}, onSuccess = { locked = it })
        awaitMain { locked != null }
        assertEquals("LOCKED", serverCard().status)

        var unlocked: String? = null
        viewModel.showSCA(authController, cardId, mapOf("cardId" to cardId), onError = {}, onAuthenticated = {},
            onUnlockSuccess = { unlocked = it }, onDismiss = {})
        awaitMain { unlocked != null }
        assertEquals(cardId, unlocked)
        assertEquals("ACTIVATED", serverCard().status)

        val sensitive = CardSensitiveActionsViewModel(GetConfidentialCardDataUseCase(
            SensitiveDataCardRemoteRepository(kit.plainService(cardBase), kit.requestManager, HtmlParser())))
        sensitive.showSCA(authController, onError = {}, cardId = cardId, payload = mapOf("cardId" to cardId),
            onAuthenticated = {}, onSuccess = {})
        awaitMain { sensitive.state.value is CardSensitiveDataState.SuccessDataCard }
        val details = sensitive.state.value as CardSensitiveDataState.SuccessDataCard
        assertTrue(details.sensitivePanIframe.matches(Regex("4974 \\d{4} \\d{4} \\d{4}")))
        assertEquals(3, details.sensitiveCvvIframe.length)
    }

    @Test
    fun `C4 the payment limit changes after SCA and the new limit is shown`() {
        val cardId = firstCardId()
        val repository = CardLimitsRemoteRepository(kit.bearerService(cardBase), kit.plainService(cardBase), kit.requestManager)
        val viewModel = CardLimitsViewModel(CardsLimitsUseCase(repository), UpdateCardLimitsUseCase(repository),
            SavedStateHandle(mapOf("card_id" to cardId)), kit.logger)
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        awaitMain { viewModel.state.value is CardLimitsState.SuccessCardLimitsState }

        var result: UpdateCardLimitsResult? = null
        viewModel.updateResult.observeForever { result = it }
        val token = runBlocking(Dispatchers.IO) {
            kit.authentication.authenticate(false, "482915", AuthenticationController.Scope.MANAGE_PAYMENT_LIMITS.name, mapOf("cardId" to cardId))
        }
        viewModel.updateCardLimits(TypeCardLimit.PAYMENT, Amount("1200", "EUR"), (token as Result.Success).data.accessToken)
        awaitMain { result == UpdateCardLimitsResult.SuccessPayment }
        assertEquals(120000, serverCard().limits["PAYMENT"])
    }

    @Test
    fun `C5 NFC turns off, then on again after SCA`() {
        val cardId = firstCardId()
        val repository = NfcCardRemoteRepositoryImpl(kit.bearerService(cardBase), kit.plainService(cardBase), kit.requestManager)
        val viewModel = SettingsCardViewModel(NfcCardUseCase(repository), UnlockNfcCardUseCase(repository), LockNfcCardUseCase(repository),
            SavedStateHandle(mapOf("card_id" to cardId, "card_nfc_is_activated" to true)), kit.logger)
        viewModel.lockNfc()
        awaitMain { viewModel.lockNfcEvent.value == LockNfcEventResult.Success }
        assertEquals(false, serverCard().nfc)

        viewModel.showSCA(authController, mapOf("cardId" to cardId))
        awaitMain { viewModel.unlockNfcEvent.value == UnlockNfcEventResult.Success }
        assertEquals(true, serverCard().nfc)
    }

    @Test
    fun `C6 blocking a physical card succeeds and the bank blocks it`() {
        val cardId = firstCardId()
        val viewModel = BlockCardViewModel(
            BlockCardUseCase(BlockCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager)),
            SavedStateHandle(mapOf(CARD_ID_TO_BLOCK to cardId, CARD_IS_PHYSICAL_TO_BLOCK to true)),
            kit.logger,
        )
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        viewModel.blockCard(cardId)
        awaitMain { viewModel.state.value !is TreatmentByCardState.Loading }
        assertEquals(TreatmentByCardState.Success(virtualCard = false), viewModel.state.value)
        assertEquals("BLOCKED", serverCard().status)
    }

    @Test
    fun `C8 a wallet token's card loads and its in-app verification succeeds after SCA`() {
        val cardId = firstCardId()
        val repository = WalletCardVerificationRepositoryImpl(kit.bearerService(cardBase), kit.plainService(cardBase), kit.requestManager, kit.secured)
        val f = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val viewModel = AddExternalWalletCardViewModel(CheckWalletTokenEnrollmentUseCase(repository), EnrollWalletTokenUseCase(repository),
            StoreTokenTimestampUseCase(repository), kit.logger, WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f),
            TapAndPayClient(kit.context, kit.logger), SavedStateHandle(mapOf("token_reference_id" to "DWSPMC000", "should_save_timestamp" to true)))
        awaitMain { viewModel.cardDetailState.value is CardDetailInAppVerifState.Success }
        assertEquals(cardId, (viewModel.cardDetailState.value as CardDetailInAppVerifState.Success).cardStatusUI?.id)

        var result: InAppVerificationResult? = null
        viewModel.verificationResultEvent.observeForever { result = it }
        val token = runBlocking(Dispatchers.IO) {
            kit.authentication.authenticate(false, "482915", AuthenticationController.Scope.IN_APP_VERIFICATION.name, mapOf("tokenReferenceId" to "DWSPMC000"))
        }
        viewModel.tokenizeCard((token as Result.Success).data.accessToken, onStart = {}, onComplete = {})
        awaitMain { result != null }
        assertEquals(InAppVerificationResult.Success(cardId, shouldGoBackToGoogleWallet = false), result)
    }

    @Test
    fun `C2 the card hub shows the bank's error when the stored account is not the user's`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        kit.secured.putString("account_id", "closed-account")
        val f = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val viewModel = CardStatusViewModel(
            GetCardStatusUseCase(kit.requestManager, kit.secured, CardStatusRemoteRepository(kit.bearerService(cardBase)), kit.featureFlags),
            DisplayDisclaimerVirtualCardUseCase(DisclaimerVirtualCardRepositoryImpl(kit.secured)), GetFeatureFlagUseCase(kit.featureFlags),
            SavedStateHandle(), kit.logger, WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f), AppConfig(DidomiConfig()),
        )
        awaitMain { viewModel.cardStatusState.value !is CardStatusState.Loading }
        assertEquals("404", (viewModel.cardStatusState.value as CardStatusState.Error).code)
    }

    @Test
    fun `C3 after SCA the PIN host hands the card PIN over once, as an image, and takes its delivery`() {
        val cardId = firstCardId()
        val viewModel = PinCodeViewModel(
            RetrievePinCodeInAppUseCase(PinCodeRetrievalRemoteRepository(kit.plainService(cardBase), kit.requestManager)),
            PinCodeInAppProvider(kit.context, kit.logger),
        )
        val token = runBlocking(Dispatchers.IO) {
            kit.authentication.authenticate(false, "482915", AuthenticationController.Scope.GET_PIN_CODE_IN_APP.name, mapOf("cardId" to cardId))
        }
        var image: String? = null
        var failed = false
        viewModel.retrievePinCodeInApp(cardId, (token as Result.Success).data, onSuccess = { _, bitmap -> image = bitmap },
            onStart = {}, onFailure = { failed = true }, onComplete = {})
        awaitMain { image != null || failed }
        assertTrue(!failed && Base64.decode(image, Base64.DEFAULT).isNotEmpty())
        // The delivery report closed the hand-over: the same token gets no PIN a second time.
        assertTrue(kit.server.pinSessions.isEmpty())
    }

    @Test
    fun `C7 after SCA the bank's OPC pushes the card into the wallet`() {
        val cardId = firstCardId()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = PushProvisioningViewModel(
            RetrieveOPCUseCase(PushProvisioningRemoteRepositoryImpl(kit.plainService(cardBase), kit.requestManager)),
            CheckWalletTokenEnrollmentUseCase(WalletCardVerificationRepositoryImpl(kit.bearerService(cardBase), kit.plainService(cardBase), kit.requestManager, kit.secured)),
            SavedStateHandle(mapOf("card_id_to_add_to_google_pay" to cardId, "pan_number_of_card_id_to_add_to_google_pay" to "4974 XXXX XXXX 1234",
                "card_is_physical_to_add_to_google_pay" to true, "token_ref_id_on_pending" to "invalidToken")),
            kit.logger, AppConfig(DidomiConfig()), TapAndPayClient(kit.context, kit.logger), GetFeatureFlagUseCase(kit.featureFlags),
        )
        val token = runBlocking(Dispatchers.IO) {
            kit.authentication.authenticate(false, "482915", AuthenticationController.Scope.GOOGLE_PROVISIONING.name, mapOf("cardId" to cardId))
        }
        val wallet = TapAndPay.getClient(activity)
        val before = wallet.listTokens().result.size
        viewModel.onPushTokenize((token as Result.Success).data, onStart = {}, onFinished = {}, onFallback = {}, activity = activity)
        awaitMain { wallet.listTokens().result.size > before }
        assertEquals("4974 XXXX XXXX 1234", wallet.listTokens().result.last().fpanLastFour)
    }
}
