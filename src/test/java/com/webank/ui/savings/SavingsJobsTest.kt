package com.webank.ui.savings

import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveSavingAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveSavingStatementFileUseCase
import com.webank.repo.account.detail.RetrieveSavingsStatementUseCase
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.savings.dashboard.transaction.productfactory.LivretADashboardFactory
import com.webank.ui.savings.detail.SavingAccountDetailViewModel
import java.util.Locale
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.encoder.UrlEncoderImpl
import com.webank.data.DataLayerTestKit
import com.webank.data.savings.SavingCacheDataSource
import com.webank.data.savings.SavingsApiService
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.repo.savings.usecase.ActivateSaveAccountUseCase
import com.webank.repo.savings.usecase.GetAccountDetailUseCase
import com.webank.repo.savings.usecase.GetBasicOfferWordingUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.repo.savings.usecase.GetPendingProductWordingUseCase
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.repo.savings.usecase.GetSavingClosureWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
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
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.utils.datetime.WeBankDateFormatter
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The savings jobs through their ViewModels, use cases and repositories against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavingsJobsTest {

    private val kit = DataLayerTestKit()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }
    private val savings by lazy {
        SavingsRepositoryImpl(kit.bearerService<SavingsApiService>("api-savings.bank.example/savings-mobile-app-api/"), kit.requestManager, SavingCacheDataSource(), kit.store)
    }
    private val navigator = Navigator(UrlEncoderImpl())

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A screen collects its state as long as it shows. */
    private fun collect(flow: Flow<*>) = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }

    private fun user() = runBlocking(Dispatchers.IO) { kit.registeredUser() }

    @Test
    fun `V1 the savings dashboard lists the products the user can still open`() {
        user()
        val viewModel = SavingsProductListViewModel(GetSavingsAccountsListUseCase(savings), GetSavingProductsUseCase(savings), navigator, analytics)
        collect(viewModel.uiState)
        awaitMain { viewModel.uiState.value.hasEligibleProducts && !viewModel.uiState.value.isLoading }

        assertEquals(listOf("LIVRET_A", "LDDS", "CSL"), viewModel.uiState.value.eligibleProducts.map { it.type.name })
        assertTrue(viewModel.uiState.value.subscribedProducts.isEmpty())
    }

    @Test
    fun `V2 a savings account shows its balance and interest from the server`() {
        val email = user()
        runBlocking(Dispatchers.IO) { savings.openSavingsAccount("LIVRET_A", 200.0, "EUR") }
        val livret = kit.server.userByEmail(email)!!.accounts.first { it.type == "LIVRET_A" }
        val viewModel = SavingsTransactionViewModel(
            GetAccountDetailUseCase(savings), GetInterestsUseCase(savings), navigator, analytics,
            handle("id" to livret.id, "type" to "LIVRET_A", "status" to livret.status, "rate" to "3.0"),
        )
        collect(viewModel.uiState)
        awaitMain { viewModel.uiState.value.savingAccountDetail.id == livret.id && viewModel.uiState.value.rate > 0.0 }

        assertEquals(livret.iban, viewModel.uiState.value.savingAccountDetail.iban)
        assertEquals(6.0, viewModel.uiState.value.rate, 0.001)
    }

    @Test
    fun `V3 the basic offer shows the product's wording with its rate`() {
        user()
        val date = DateTimeFormatter.ofPattern("d MMMM yyyy")
        val viewModel = BasicOfferViewModel(
            GetBasicOfferWordingUseCase(savings), GetSavingProductsUseCase(savings), navigator,
            WeBankDateFormatter(date, date, date, date, date, date, date, date, date, date, date), analytics, handle("type" to "CSL"),
        )
        awaitMain { viewModel.uiState.value !is BasicOfferState.Loading }

        val status = (viewModel.uiState.value as BasicOfferState.Success).basicOfferStatus
        assertTrue(status.rate.startsWith("2"))
        assertTrue(status.offerTitle.isNotEmpty())
    }

    @Test
    fun `V4 confirming the opening creates the account with its first deposit taken from the current account`() {
        val email = user()
        val accounts = kit.server.userByEmail(email)!!.accounts
        val before = accounts.first().balance
        val viewModel = ConfirmationViewModels(
            ActivateSaveAccountUseCase(savings), handle("type" to "LDDS", "amount" to "150", "previous_step" to 3, "steps_count" to 4), analytics, navigator,
        )
        awaitMain { viewModel.uiState.value.isCreated || viewModel.uiState.value.errorMessage != null }

        assertTrue(viewModel.uiState.value.isCreated)
        assertEquals(0, accounts.first { it.type == "LDDS" }.balance.compareTo(java.math.BigDecimal(150)))
        assertEquals(0, (before - accounts.first().balance).compareTo(java.math.BigDecimal(150)))
    }

    @Test
    fun `V5 pending creation shows the waiting wording of the product being opened`() {
        user()
        val viewModel = PendingCreationViewModel(
            GetPendingProductWordingUseCase(savings), IsSavingsProductListEnabledUseCase(savings), navigator, analytics,
            handle("type" to "LDDS", "rate" to "3.0"),
        )
        awaitMain { viewModel.stateFlow.value !is PendingCreationState.Loading }

        val status = (viewModel.stateFlow.value as PendingCreationState.Success).pendingCreationStatus
        assertTrue(status.title.isNotEmpty())
        assertTrue(status.waitTitle.isNotEmpty())
    }

    @Test
    fun `V6 closing an account shows the closure wording and the product's rate`() {
        user()
        val viewModel = SavingsClosureInformationViewModel(
            GetSavingClosureWordingUseCase(savings), GetSavingProductsUseCase(savings), IsSavingsProductListEnabledUseCase(savings), analytics,
            handle("type" to "LIVRET_A"),
        )
        awaitMain { viewModel.uiState.value.rate.isNotEmpty() && viewModel.uiState.value.screenWording.navTitle.isNotEmpty() }

        assertTrue(viewModel.uiState.value.rate.startsWith("3"))
        assertEquals(null, viewModel.uiState.value.errorMessage)
    }

    @Test
    fun `V7 the savings detail shows the account's information, its statements and the product's menu`() {
        val email = user()
        runBlocking(Dispatchers.IO) { savings.openSavingsAccount("LIVRET_A", 200.0, "EUR") }
        val livret = kit.server.userByEmail(email)!!.accounts.first { it.type == "LIVRET_A" }
        val details = AccountDetailRemoteRepository(kit.bearerService("api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"), kit.requestManager)
        val dates = DateTimeFormatter.ofPattern("dd/MM/yyyy").let { f -> WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f) }
        val viewModel = SavingAccountDetailViewModel(
            GetRemoteFileDocumentUseCase(savings), RetrieveSavingAccountDetailUseCase(savings), RetrieveSavingsStatementUseCase(savings),
            RetrieveAccountRibFileUseCase(details, kit.secured), RetrieveSavingStatementFileUseCase(savings), GetInterestsUseCase(savings),
            SaveLocalAccountNumberUseCase(kit.secured), GetAffectedPromotionUseCase(savings), RetrieveCardOfferUseCase(details, kit.secured),
            GetFeatureFlagUseCase(kit.featureFlags), dates, AppConfig(DidomiConfig()), Locale.FRANCE, handle("account_detail_page_id" to livret.id), analytics,
        )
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
        user()
        val viewModel = SavingsTaxExemptionViewModel(GetRemoteFileDocumentUseCase(savings), AppConfig(DidomiConfig()), analytics)
        awaitMain { viewModel.pdfSheetStateFlow.value !is PDFSheetState.Loading }

        val pdf = (viewModel.pdfSheetStateFlow.value as PDFSheetState.SuccessWithData).pdfFileData
        assertTrue(String(java.util.Base64.getDecoder().decode(pdf)).startsWith("%PDF"))
    }

    companion object {
        fun handle(vararg args: Pair<String, Any?>) = SavedStateHandle(mapOf(*args))
    }
}
