package com.webank.ui.account

import android.os.Looper
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel
import com.webank.utils.authentication.model.LocalUser
import androidx.lifecycle.SavedStateHandle
import com.bforbank.android.R
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.document.DocumentApiService
import com.webank.data.document.DocumentRemoteRepositoryImpl
import com.webank.data.savings.SavingCacheDataSource
import com.webank.data.savings.SavingsApiService
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.GetDocumentUploadedUseCase
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.downloaddocuments.DownloadDocumentsManager
import com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.account.ForceRefreshTokenUseCase
import com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase
import com.webank.repo.account.detail.RetrieveAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveAccountStatementUseCase
import com.webank.repo.account.detail.RetrieveStatementFileUseCase
import com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel
import com.webank.ui.account.screen.confirmation.BankAccountCreationState
import com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailSectionUi
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailState
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.StatementFileState
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.utils.datetime.WeBankDateFormatter
import com.webank.utils.di.DefaultDispatcherProvider
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.Locale
import java.util.UUID
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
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
import kotlinx.coroutines.launch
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

    private fun currentAccountStored(): String = runBlocking(Dispatchers.IO) {
        val email = kit.registeredUser()
        RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.localUser, kit.secured)
            .execute()
        email
    }

    private val dates = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").let { f -> WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f) }

    @Test
    fun `A2 the transaction detail sheet shows the signed amount, the type's icon and the status`() {
        val user = kit.server.userByEmail(currentAccountStored())!!
        val id = UUID.randomUUID().toString()
        user.events += bankapi.BankApiServer.Event(id, user.accounts.first().id, OffsetDateTime.now().toString(), "Loyer", "OUTBOUND_PAYMENT", BigDecimal("-20.50"))
        val viewModel = TransactionDetailViewModel(
            RetrieveTransactionDetailUseCase(TimelineEventsRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.secured),
            dates, ZoneOffset.UTC,
        )
        viewModel.retrieveTransactionDetail(id)
        awaitMain { viewModel.state.value.let { it is TransactionDetailState.Success || it is TransactionDetailState.Error } }

        val detail = (viewModel.state.value as TransactionDetailState.Success).transactionDetail
        assertEquals("-20,50 €", detail.amount.replace('\u00a0', ' '))
        assertTrue(detail.amountNegative)
        assertEquals(TimelineEventType.OUTBOUND_PAYMENT, detail.type)
        assertEquals(R.drawable.ic_outbound_payment_transaction, detail.icon)
        assertEquals(TimelineEventsStatus.BOOKED, (detail.otherDetail.last() as TransactionDetailSectionUi.TransactionStatusSection).status)
    }

    @Test
    fun `A3 the account detail shows the IBAN, lists the statements with their PDF and loads the RIB`() {
        val user = kit.server.userByEmail(currentAccountStored())!!
        val details = AccountDetailRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager)
        val savings = SavingsRepositoryImpl(kit.bearerService<SavingsApiService>("api-savings.bank.example/savings-mobile-app-api/"), kit.requestManager, SavingCacheDataSource(), kit.store)
        val viewModel = CurrentAccountDetailViewModel(
            RetrieveAccountDetailUseCase(details, kit.secured), RetrieveAccountStatementUseCase(details, kit.secured),
            RetrieveAccountRibFileUseCase(details, kit.secured), RetrieveStatementFileUseCase(details, kit.secured),
            GetInterestsUseCase(savings), GetAffectedPromotionUseCase(savings), SaveLocalAccountNumberUseCase(kit.secured),
            RetrieveCardOfferUseCase(details, kit.secured), GetFeatureFlagUseCase(kit.featureFlags), dates,
            AppConfig(DidomiConfig()), Locale.FRANCE, SavedStateHandle(), analytics,
        )
        awaitMain { viewModel.accountDetailStateFlow.value.informationState !is AccountDetailInformationState.Loading }
        val info = (viewModel.accountDetailStateFlow.value.informationState as AccountDetailInformationState.Success).accountDetail
        assertEquals(user.accounts.first().iban, info.accountIban)
        assertEquals(user.accounts.first().accountNumber, kit.secured.getString("account_current_number", null))

        viewModel.retrieveStatementState()
        awaitMain { viewModel.accountDetailStateFlow.value.statementState is StatementState.Success }
        val statement = (viewModel.accountDetailStateFlow.value.statementState as StatementState.Success).statementDetail
            .filterIsInstance<StatementUI.Statement>().first()
        viewModel.retrieveStatementFileState(statement)
        awaitMain { viewModel.statementFileStateFlow.value !is StatementFileState.Loading }
        assertTrue((viewModel.statementFileStateFlow.value as StatementFileState.Success).urlPdf.endsWith("/statements/${statement.id}.pdf"))

        viewModel.retrieveAccountRibFile()
        awaitMain { viewModel.pdfSheetStateFlow.value !is PDFSheetState.Loading }
        val rib = (viewModel.pdfSheetStateFlow.value as PDFSheetState.SuccessWithData).pdfFileData
        assertTrue(String(Base64.getDecoder().decode(rib)).startsWith("%PDF"))
    }

    @Test
    fun `A9 an account created by the hub shows its IBAN at the end of onboarding`() {
        val user = kit.server.userByEmail(runBlocking(Dispatchers.IO) { kit.registeredUser() })!!
        user.applicantStatus = "HUB_ACCOUNT_CREATION"
        val applicants = ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(), kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
        val liveChat = object : AppLiveChat {
            override fun getLiveChatState() = throw UnsupportedOperationException()
            override fun connect() = Unit
            override fun disconnect() = Unit
        }
        val viewModel = BankAccountCreationViewModel(
            AppConfig(DidomiConfig()),
            RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager), kit.localUser, kit.secured),
            StoreIbanDiscoverButtonClickActionUseCase(kit.store), GetApplicantSummaryUseCase(applicants),
            DownloadDocumentsManager(DownloadTaxResidenceContractDocumentUseCase(DocumentRemoteRepositoryImpl(kit.apiRequester, kit.bearerService<DocumentApiService>("api-customer-acquisition.bank.example/document/")))),
            liveChat, GetDocumentUploadedUseCase(DocumentUploadedIdRepository()), ForceRefreshTokenUseCase(RefreshTokenRepositoryImpl(kit.refresher)),
            analytics,
        )
        // The screen's collector starts the lazily shared state.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        awaitMain { viewModel.state.value !is BankAccountCreationState.Loading && viewModel.state.value !is BankAccountCreationState.Idle }
        assertEquals(BankAccountCreationState.SuccessPage(user.accounts.first().iban), viewModel.state.value)
    }

    @Test
    fun `A7 the claim form takes the logged-in user's identity and the chosen service and reason`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        // The login stores the user locally, as the claim e-mail's signature reads it.
        kit.localUser.setLocalUser(LocalUser(email, "Marie", "Curie"))
        val viewModel = SendClaimViewModel(GetLocalUserUseCase(kit.localUser))
        viewModel.getUserInformation()
        awaitMain { viewModel.email.value.isNotEmpty() }
        assertEquals(listOf(email, "Marie", "Curie"), listOf(viewModel.email.value, viewModel.firstName.value, viewModel.lastName.value))

        viewModel.setClaimService(1, "Carte")
        viewModel.setClaimReason(0, "Qualité")
        assertEquals(listOf(1, 0), listOf(viewModel.serviceIndex.value, viewModel.reasonIndex.value))
        assertEquals(listOf("Carte", "Qualité"), listOf(viewModel.serviceDetail.value, viewModel.reasonDetail.value))
    }
}
