package com.webank.ui.savings

import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation
import com.webank.ui.savings.dashboard.transaction.productfactory.LivretADashboardFactory
import com.webank.ui.savings.detail.SavingAccountDetailViewModel
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.webank.androidapp.DaggerWeBankApp_HiltComponents_SingletonC
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.ui.savings.close.SavingsClosureInformationViewModel
import com.webank.ui.savings.creation.confirmation.ConfirmationViewModels
import com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferState
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.pending.PendingCreationState
import com.webank.ui.savings.dashboard.pending.PendingCreationViewModel
import com.webank.ui.savings.dashboard.products.SavingsProductListViewModel
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The savings jobs through the ViewModels the started app hands its screens (through their routes where they take arguments), against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavingsJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A screen collects its state as long as it shows. */
    private fun collect(flow: Flow<*>) = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }

    private var email = ""

    /** The started app with a registered device and a session; the user's e-mail stands in [email]. */
    private fun started(): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        return ShellTestDevice.launch().also { email = ShellTestDevice.registerDevice() }
    }

    /** Opens a Livret A with a first deposit of 200 as the app's savings repository does; returns the bank's account. */
    private fun livret() = runBlocking(Dispatchers.IO) {
        DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl.createSavingsRepository(ShellTestDevice.component()).openSavingsAccount("LIVRET_A", 200.0, "")
        ShellTestDevice.server.userByEmail(email)!!.accounts.first { it.type == "LIVRET_A" }
    }

    @Test
    fun `V1 the savings dashboard lists the products the user can still open`() {
        val viewModel = ShellTestDevice.viewModel<SavingsProductListViewModel>(started())
        collect(viewModel.uiState)
        awaitMain { viewModel.uiState.value.hasEligibleProducts && !viewModel.uiState.value.isLoading }

        assertEquals(listOf("LIVRET_A", "LDDS", "CSL"), viewModel.uiState.value.eligibleProducts.map { it.type.name })
        assertTrue(viewModel.uiState.value.subscribedProducts.isEmpty())
    }

    @Test
    fun `V2 a savings account shows its balance and interest from the server`() {
        val scenario = started()
        val livret = livret()
        ShellTestDevice.openInMainApp(scenario, compose, "savings_product_information_route/LIVRET_A/${livret.id}/${livret.status}?rate=3.0")
        val viewModel = ShellTestDevice.screenViewModel<SavingsTransactionViewModel>(scenario)
        awaitMain { viewModel.uiState.value.savingAccountDetail.id == livret.id && viewModel.uiState.value.rate > 0.0 }

        assertEquals(livret.iban, viewModel.uiState.value.savingAccountDetail.iban)
        assertEquals(6.0, viewModel.uiState.value.rate, 0.001)
    }

    @Test
    fun `V3 the basic offer shows the product's wording with its rate`() {
        val scenario = started()
        ShellTestDevice.openInMainApp(scenario, compose, "savings_basic_offer_route/CSL")
        val viewModel = ShellTestDevice.screenViewModel<BasicOfferViewModel>(scenario)
        awaitMain { viewModel.uiState.value !is BasicOfferState.Loading }

        val status = (viewModel.uiState.value as BasicOfferState.Success).basicOfferStatus
        assertTrue(status.rate.startsWith("2"))
        assertTrue(status.offerTitle.isNotEmpty())
    }

    @Test
    fun `V4 confirming the opening creates the account with its first deposit taken from the current account`() {
        val scenario = started()
        val accounts = ShellTestDevice.server.userByEmail(email)!!.accounts
        val before = accounts.first().balance
        ShellTestDevice.openInMainApp(scenario, compose, "savings_confirmation_route/LDDS/3/4/150?document_id=")
        val viewModel = ShellTestDevice.screenViewModel<ConfirmationViewModels>(scenario)
        awaitMain { viewModel.uiState.value.isCreated || viewModel.uiState.value.errorMessage != null }

        assertTrue(viewModel.uiState.value.isCreated)
        assertEquals(0, accounts.first { it.type == "LDDS" }.balance.compareTo(java.math.BigDecimal(150)))
        assertEquals(0, (before - accounts.first().balance).compareTo(java.math.BigDecimal(150)))
    }

    @Test
    fun `V5 pending creation shows the waiting wording of the product being opened`() {
        val scenario = started()
        ShellTestDevice.openInMainApp(scenario, compose, "savings_pending_account_route/LDDS")
        val viewModel = ShellTestDevice.screenViewModel<PendingCreationViewModel>(scenario)
        awaitMain { viewModel.stateFlow.value !is PendingCreationState.Loading }

        val status = (viewModel.stateFlow.value as PendingCreationState.Success).pendingCreationStatus
        assertTrue(status.title.isNotEmpty())
        assertTrue(status.waitTitle.isNotEmpty())
    }

    @Test
    fun `V6 closing an account shows the closure wording and the product's rate`() {
        val scenario = started()
        ShellTestDevice.openInMainApp(scenario, compose, "savings_close_account//LIVRET_A")
        val viewModel = ShellTestDevice.screenViewModel<SavingsClosureInformationViewModel>(scenario)
        awaitMain { viewModel.uiState.value.rate.isNotEmpty() && viewModel.uiState.value.screenWording.navTitle.isNotEmpty() }

        assertTrue(viewModel.uiState.value.rate.startsWith("3"))
        assertEquals(null, viewModel.uiState.value.errorMessage)
    }

    @Test
    fun `V7 the savings detail shows the account's information, its statements and the product's menu`() {
        val scenario = started()
        val livret = livret()
        ShellTestDevice.openInMainApp(scenario, compose, AccountDetailNavigation.buildRoute(livret.id, 2, "LIVRET_A"))
        val viewModel = ShellTestDevice.screenViewModel<SavingAccountDetailViewModel>(scenario)
        awaitMain { viewModel.accountDetailStateFlow.value.informationState !is AccountDetailInformationState.Loading }
        assertEquals(livret.iban, (viewModel.accountDetailStateFlow.value.informationState as AccountDetailInformationState.Success).accountDetail.accountIban)

        viewModel.updateMenuItems("LIVRET_A")
        assertEquals(LivretADashboardFactory().getMenuTitles(), viewModel.menuItemsFlow.value)

        viewModel.retrieveStatementState()
        awaitMain { viewModel.accountDetailStateFlow.value.statementState !is StatementState.Loading }
        assertTrue(viewModel.accountDetailStateFlow.value.statementState is StatementState.Success)
    }

    @Test
    fun `V8 tax exemption fetches the exemption form as a PDF`() {
        val viewModel = ShellTestDevice.viewModel<SavingsTaxExemptionViewModel>(started())
        awaitMain { viewModel.pdfSheetStateFlow.value !is PDFSheetState.Loading }

        val pdf = (viewModel.pdfSheetStateFlow.value as PDFSheetState.SuccessWithData).pdfFileData
        assertTrue(String(java.util.Base64.getDecoder().decode(pdf)).startsWith("%PDF"))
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
