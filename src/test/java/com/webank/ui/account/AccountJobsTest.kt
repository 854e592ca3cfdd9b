package com.webank.ui.account

import android.os.Looper
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.account.balance.BalanceRemoteRepository
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.common_ui_compose.ui.screens.model.CurrentDocumentState
import com.webank.core.AppLiveChat
import com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase
import com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase
import com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase
import com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.card.cardstatus.CardStatusRemoteRepository
import com.webank.domain.core.GetLocalIbanUseCase
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase
import com.webank.repo.account.detail.RetrieveMobilityContextUseCase
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.account.screen.inboundmobility.MobilityContextState
import com.webank.repo.account.information.RetrieveRemoteConfigUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureDocumentState
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceState
import com.webank.ui.account.screen.currentaccount.balanceandcard.CardState
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account home's jobs through their ViewModels, use cases and repositories against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val kit = DataLayerTestKit()
    private val bankAccountBase = "api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    private val cardBase = "apis.bank.example/ncp-cards/ncp-cards-bff/"
    private val screens = mutableListOf<ScreenTag>()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) { screens += screenTag }
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `A1 the account home shows the balance, the card tile and the stored IBAN`() {
        val email = runBlocking(Dispatchers.IO) {
            val email = kit.registeredUser()
            // After login the app reads the current account, which stores its id and IBAN.
            RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.localUser, kit.secured)
                .execute()
            email
        }
        val viewModel = BalanceAndCardViewModel(
            RetrieveCurrentAccountBalanceUseCase(BalanceRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.secured),
            GetCardStatusUseCase(kit.requestManager, kit.secured, CardStatusRemoteRepository(kit.bearerService(cardBase)), kit.featureFlags),
            GetLocalIbanUseCase(kit.secured),
            analytics,
        )
        viewModel.refresh()
        awaitMain { viewModel.state.value.let { it.balanceState is BalanceState.Success && it.cardState is CardState.Success } }

        val user = kit.server.userByEmail(email)!!
        assertEquals("1500.00", (viewModel.state.value.balanceState as BalanceState.Success).balance.amount)
        assertEquals(user.cards.first().id, (viewModel.state.value.cardState as CardState.Success).cardList.first().id)
        assertEquals(user.accounts.first().iban, viewModel.ibanStateFlow.value)
        assertEquals(1, screens.size)
    }

    @Test
    fun `A4 the closure screen loads the closure document as a PDF`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val viewModel = AccountClosureViewModel(
            RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager)),
            AppConfig(DidomiConfig()),
            analytics,
        )
        runBlocking(Dispatchers.IO) { viewModel.retrieveAccountClosureDocument("account-closure.pdf") }
        awaitMain { viewModel.documentState.value !is AccountClosureDocumentState.Loading }
        val document = viewModel.documentState.value as AccountClosureDocumentState.Success
        assertTrue(String(Base64.getDecoder().decode(document.pdfFileData)).startsWith("%PDF"))
    }

    @Test
    fun `A6 inbound mobility reads the stored account's mobility context`() {
        runBlocking(Dispatchers.IO) {
            kit.registeredUser()
            RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.localUser, kit.secured)
                .execute()
        }
        val viewModel = InboundMobilityViewModel(
            RetrieveMobilityContextUseCase(AccountDetailRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.secured),
            analytics,
        )
        var state: MobilityContextState? = null
        viewModel.mobilityContextEvent.observeForever { state = it }
        viewModel.retrieveMobilityContext()
        awaitMain { state != null }
        assertEquals(MobilityContextState.Success("NONE"), state)
    }

    @Test
    fun `A5 the new offer's contract opens as a PDF and the e-signing consent succeeds`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val repository = ChangeOfferRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager)
        val files = CacheFileRepositoryImpl(kit.context)
        /** The live chat isn't opened in this job. */
        val liveChat = object : AppLiveChat {
            override fun getLiveChatState() = throw UnsupportedOperationException()
            override fun connect() = Unit
            override fun disconnect() = Unit
        }
        val viewModel = ChangeOfferContractSignatureViewModel(
            GetCustomerNewContractUnsignedDocumentUriUseCase(repository, files), GetCustomerESigningDocumentUriUseCase(repository, files),
            ChangerOfferStartSigningContractUseCase(repository), ChangerOfferConsentSigningContractUseCase(repository),
            liveChat, AppConfig(DidomiConfig()), analytics,
        )
        awaitMain { !viewModel.screenState.value.isLoading }
        assertEquals(false, viewModel.startSigningFailed.value)

        viewModel.openDocument(AlternativeBiometricDocumentType.OpenContract)
        awaitMain { (viewModel.screenState.value.currentDocumentState as? CurrentDocumentState.UnsignedContract)?.state is PDFSheetState.SuccessWithData }
        val pdf = (viewModel.screenState.value.currentDocumentState.sheetState as PDFSheetState.SuccessWithData).pdfFileData
        assertTrue(String(Base64.getDecoder().decode(pdf)).startsWith("%PDF"))

        val success = viewModel.viewModelScope.async { viewModel.successEvents.first() }
        viewModel.sendConsentContractSigning()
        awaitMain { success.isCompleted }
    }
}
