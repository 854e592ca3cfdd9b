package com.webank.ui.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.common_ui_compose.ui.screens.model.CurrentDocumentState
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus
import com.webank.ui.account.screen.accountclosure.AccountClosureDocumentState
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceState
import com.webank.ui.account.screen.currentaccount.balanceandcard.CardState
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailSectionUi
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailState
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.account.screen.inboundmobility.MobilityContextState
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.StatementFileState
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.utils.authentication.model.LocalUser
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account home's jobs through the ViewModels the started app hands its screens, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    private val server get() = ShellTestDevice.server
    private val component get() = ShellTestDevice.component()

    /** Starts the app with a registered device and hands the ViewModel its screens get; the user is returned first. */
    private inline fun <reified T : ViewModel> started(currentAccount: Boolean = false, applicantStatus: String? = null): Pair<BankApiServer.User, T> {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val user = server.userByEmail(ShellTestDevice.registerDevice())!!
        applicantStatus?.let { user.applicantStatus = it }
        // After login the app reads the current account, which stores its id and IBAN.
        if (currentAccount) runBlocking(Dispatchers.IO) {
            RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(component.bankAccountService.get(), component.apiRequestManager.get()),
                component.localUserRepository.get(), component.storeSecuredDataSource.get()).execute()
        }
        return user to ShellTestDevice.viewModel<T>(scenario)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `A1 after the login the account home shows the balance with one currency sign and the card tile`() {
        val (_, user) = MainAppUser.logIn(compose)
        await(compose, hasText("1 500,00 €"))
        assertEquals(BigDecimal("1500.00"), user.accounts.first().balance)
        await(compose, hasText("4974 XXXX", substring = true))
    }

    @Test
    fun `A3 the account detail shows the IBAN and its manage tab`() {
        val (_, user) = MainAppUser.logIn(compose)
        MainAppUser.tap(compose, MainAppUser.label(R.string.current_account_my_account_action_balance_manage_account))
        MainAppUser.tap(compose, MainAppUser.label(R.string.information))
        await(compose, hasText(user.accounts.first().iban.chunked(4).joinToString(" ")))
        MainAppUser.tap(compose, MainAppUser.label(R.string.bank_manage))
        await(compose, hasText(MainAppUser.label(R.string.detail_account_change_offer), substring = true))
    }

    @Test
    fun `A4 the closure screen loads the closure document as a PDF`() {
        val (_, viewModel) = started<AccountClosureViewModel>()
        runBlocking(Dispatchers.IO) { viewModel.retrieveAccountClosureDocument("account-closure.pdf") }
        awaitMain { viewModel.documentState.value !is AccountClosureDocumentState.Loading }
        val document = viewModel.documentState.value as AccountClosureDocumentState.Success
        assertTrue(String(Base64.getDecoder().decode(document.pdfFileData)).startsWith("%PDF"))
    }

    @Test
    fun `A6 inbound mobility reads the stored account's mobility context`() {
        val (_, viewModel) = started<InboundMobilityViewModel>(currentAccount = true)
        var state: MobilityContextState? = null
        viewModel.mobilityContextEvent.observeForever { state = it }
        viewModel.retrieveMobilityContext()
        awaitMain { state != null }
        assertEquals(MobilityContextState.Success("NONE"), state)
    }

    @Test
    fun `A5 the new offer's contract opens as a PDF and the e-signing consent succeeds`() {
        val (_, viewModel) = started<ChangeOfferContractSignatureViewModel>()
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

    @Test
    fun `A2 the transaction detail sheet shows the signed amount, the type's icon and the status`() {
        val (user, viewModel) = started<TransactionDetailViewModel>(currentAccount = true)
        val id = UUID.randomUUID().toString()
        user.events += BankApiServer.Event(id, user.accounts.first().id, OffsetDateTime.now().toString(), "Loyer", "OUTBOUND_PAYMENT", BigDecimal("-20.50"))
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
        val (user, viewModel) = started<CurrentAccountDetailViewModel>(currentAccount = true)
        awaitMain { viewModel.accountDetailStateFlow.value.informationState !is AccountDetailInformationState.Loading }
        val info = (viewModel.accountDetailStateFlow.value.informationState as AccountDetailInformationState.Success).accountDetail
        assertEquals(user.accounts.first().iban, info.accountIban)
        assertEquals(user.accounts.first().accountNumber, component.storeSecuredDataSource.get().getString("account_current_number", null))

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
    fun `A7 the claim form takes the logged-in user's identity and the chosen service and reason`() {
        val (user, viewModel) = started<SendClaimViewModel>()
        // The login stores the user locally, as the claim e-mail's signature reads it.
        component.localUserRepository.get().setLocalUser(LocalUser(user.email, "Marie", "Curie"))
        viewModel.getUserInformation()
        awaitMain { viewModel.email.value.isNotEmpty() }
        assertEquals(listOf(user.email, "Marie", "Curie"), listOf(viewModel.email.value, viewModel.firstName.value, viewModel.lastName.value))

        viewModel.setClaimService(1, "Carte")
        viewModel.setClaimReason(0, "Qualité")
        assertEquals(listOf(1, 0), listOf(viewModel.serviceIndex.value, viewModel.reasonIndex.value))
        assertEquals(listOf("Carte", "Qualité"), listOf(viewModel.serviceDetail.value, viewModel.reasonDetail.value))
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
