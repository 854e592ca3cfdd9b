package com.webank.ui.payment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.domain.core.inappreview.IncrementOperationsCountUseCase
import com.webank.domain.core.inappreview.ShouldShowInAppReviewUseCase
import com.webank.repo.payment.usecase.DeleteBeneficiaryUseCase
import com.webank.repo.payment.usecase.GetBeneficiariesUseCase
import com.webank.repo.payment.usecase.GetInternalAccountsUseCase
import com.webank.repo.payment.usecase.GetLastTransferBeneficiariesUseCase
import com.webank.repo.payment.usecase.GetMandatesUseCase
import com.webank.repo.payment.usecase.GetTransfersUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.ui.payment.transfers.TransfersViewModel
import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.repo.payment.usecase.GetPaymentDashboardContentUseCase
import com.webank.repo.payment.usecase.GetScheduledTransfersFeatureFlagUseCase
import com.webank.repo.payment.usecase.GetTransfersFeatureFlagUseCase
import com.webank.ui.payment.beneficiary.BeneficiariesState
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult
import com.webank.ui.payment.dashboard.PaymentDashboardState
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment jobs through their ViewModels, use cases and repositories against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    private val kit = DataLayerTestKit()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }
    private val payments by lazy { PaymentRepositoryImpl(kit.bearerService<PaymentApiService>("ncp-payments.bank.example/api/v1/"), kit.apiRequester, kit.store) }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `P1 the payment dashboard finds the current account and the recent beneficiaries`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val viewModel = PaymentDashboardViewModel(
            GetPaymentDashboardContentUseCase(
                GetLastTransferBeneficiariesUseCase(payments),
                ShouldShowInAppReviewUseCase(kit.store, kit.featureFlags),
                GetScheduledTransfersFeatureFlagUseCase(kit.featureFlags),
                GetTransfersFeatureFlagUseCase(kit.featureFlags),
            ),
            GetInternalAccountsUseCase(payments),
            analytics,
        )
        awaitMain { viewModel.dashboardState.value !is PaymentDashboardState.Loading }

        assertTrue(viewModel.dashboardState.value is PaymentDashboardState.NoLastTransferBeneficiary)
        val current = kit.server.userByEmail(email)!!.accounts.first { it.type == "CURRENT_ACCOUNT" }
        assertEquals(current.iban, viewModel.currentAccount?.iban)
    }

    @Test
    fun `P3 the beneficiaries list shows the user's beneficiaries and deletes one on the server`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val user = kit.server.userByEmail(email)!!
        user.beneficiaries += JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("name", "Jeanne Martin"); addProperty("iban", "FR7630006000011234567890189")
            addProperty("bic", "AGRIFRPP"); addProperty("bankName", "Bank"); addProperty("status", "VALIDATED"); addProperty("type", "EXTERNAL")
        }
        val viewModel = BeneficiariesViewModel(
            GetBeneficiariesUseCase(payments), DeleteBeneficiaryUseCase(payments), analytics,
            IncrementOperationsCountUseCase(kit.store), ShouldShowInAppReviewUseCase(kit.store, kit.featureFlags), SavedStateHandle(),
        )
        awaitMain { viewModel.uiState.value is BeneficiariesState.Success }
        val listed = (viewModel.uiState.value as BeneficiariesState.Success).beneficiaries.validated
        assertEquals(listOf("Jeanne Martin"), listed.map { it.name })

        viewModel.deleteBeneficiaries(listed.single().id)
        awaitMain { viewModel.uiState.value is BeneficiariesState.Empty }
        assertEquals(BeneficiaryActionResult.DELETE_SUCCESS, (viewModel.uiState.value as BeneficiariesState.Empty).beneficiaryActionResult)
        assertTrue(user.beneficiaries.isEmpty())
    }

    @Test
    fun `P5 the transfers screen loads the user's mandates from the server`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val viewModel = TransfersViewModel(GetMandatesUseCase(payments), GetTransfersUseCase(payments), GetFeatureFlagUseCase(kit.featureFlags), analytics)
        awaitMain { viewModel.uiState.value.mandatesState !is MandatesState.Loading }

        assertEquals(MandatesState.Success(emptyList()), viewModel.uiState.value.mandatesState)
    }
}
