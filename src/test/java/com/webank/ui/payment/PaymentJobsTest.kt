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
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.domain.authentication.core.usecase.*
import com.webank.repo.payment.usecase.AddBeneficiaryUseCase
import com.webank.repo.payment.usecase.CheckIbanReachabilityUseCase
import com.webank.repo.payment.usecase.GetBeneficiaryMappingUseCase
import com.webank.repo.payment.usecase.GetEncryptedPayloadUseCase
import com.webank.ui.core.sca.AuthenticationAttemptsImpl
import com.webank.ui.core.sca.AuthenticatorImpl
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import kotlinx.coroutines.flow.update
import com.webank.repo.payment.usecase.ConfirmSensitiveTransferUseCase
import com.webank.repo.payment.usecase.ConfirmTransferUseCase
import com.webank.repo.payment.usecase.GetInstantPaymentEligibilityUseCase
import com.webank.repo.payment.usecase.GetTransferPayloadUseCase
import com.webank.ui.payment.accounts.mapper.findCurrentAccount
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.accounts.mapper.toUiModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.confirmation.TransferType
import com.webank.ui.payment.summary.SummaryState
import com.webank.ui.payment.summary.SummaryViewModel
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.payment.workflow.model.TransferStep
import com.webank.core.model.Result
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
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

    private fun sca(): AuthenticatorImpl {
        val repo = kit.authentication
        val attempts = AuthenticationAttemptsImpl(AppConfig(DidomiConfig()), GetAuthenticationAttemptsUseCase(repo), IncrementAuthenticationAttemptsUseCase(repo),
            ResetAuthenticationAttemptsUseCase(repo), SetAuthenticationBlockedTimeUseCase(repo), GetAuthenticationBlockedTimeUseCase(repo), kit.logger)
        return AuthenticatorImpl(kit.context, kit.logger, attempts, IsBiometricRegistrationEnabledUseCase(repo), AuthenticateWithBiometricsUseCase(repo),
            AuthenticateWithPasscodeUseCase(repo), LoginUserWithBiometricsUseCase(repo), LoginUserWithPasscodeUseCase(repo),
            RegisterUserWithBiometricsUseCase(repo), RegisterUserWithPasscodeUseCase(repo))
    }
    private val sensitive by lazy { SensitivePaymentRepositoryImpl(kit.plainService<SensitivePaymentApiService>("ncp-payments.bank.example/api/v1/"), kit.apiRequester, kit.store, kit.gson) }

    @Test
    fun `P2 a transfer to a beneficiary passes from step to step, checks instant eligibility, asks for the passcode and moves the balance`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser("482915") }
        val user = kit.server.userByEmail(email)!!
        user.beneficiaries += JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("name", "Jeanne Martin"); addProperty("iban", "FR7630006000011234567890189")
            addProperty("bic", "AGRIFRPP"); addProperty("bankName", "Bank"); addProperty("status", "VALIDATED"); addProperty("type", "EXTERNAL")
        }
        val (debtor, creditor) = runBlocking(Dispatchers.IO) {
            (GetInternalAccountsUseCase(payments)() as Result.Success).data.findCurrentAccount()!!.toUiModel() to
                (GetBeneficiariesUseCase(payments)() as Result.Success).data.validated.single().toExternalModel()
        }
        val shared = SharedTransferViewModel()
        shared.applyStep(TransferStep.StartExternalWorkflow(debtor))
        shared.applyStep(TransferStep.SelectBeneficiary(Accounts(debtor, creditor), false))
        shared.applyStep(TransferStep.FillTransferInformation("Loyer", SimpleDateFormat("dd/MM/yyyy").format(Date()), false, "120.5"))

        val viewModel = SummaryViewModel(GetInstantPaymentEligibilityUseCase(payments), ConfirmTransferUseCase(payments), GetTransferPayloadUseCase(sensitive),
            GetEncryptedPayloadUseCase(sensitive), ConfirmSensitiveTransferUseCase(sensitive), IncrementOperationsCountUseCase(kit.store), sca(), kit.logger, analytics)
        viewModel.transferUiModel = shared.uiModel
        runBlocking { viewModel.checkInstantPaymentEligibility(creditor.bic!!, shared.uiModel, false) }
        assertTrue((viewModel.stateFlow.value as SummaryState.Success).isInstantPaymentSelected)

        viewModel.onNextClick()
        awaitMain { (viewModel.stateFlow.value as? SummaryState.Success)?.auth != null }
        assertEquals(AuthenticationMethod.PASSCODE, (viewModel.stateFlow.value as SummaryState.Success).auth)
        viewModel.onScaFailure("482915")
        awaitMain { viewModel.transferTypeEvent.value != null }

        assertEquals(TransferType.INSTANT, viewModel.transferTypeEvent.value)
        assertEquals(BigDecimal("1379.50"), user.accounts.first { it.id == debtor.id }.balance)
    }

    @Test
    fun `P4 adding a beneficiary checks the IBAN's reachability, asks for the passcode and adds it on the server`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser("482915") }
        val viewModel = AddBeneficiaryViewModel(kit.logger, CheckIbanReachabilityUseCase(payments), AddBeneficiaryUseCase(sensitive),
            GetBeneficiaryMappingUseCase(), GetEncryptedPayloadUseCase(sensitive), sca(), analytics)
        viewModel.uiState.update { it.copy(nameValue = "Jeanne Martin", ibanValue = "FR76 3000 6000 0112 3456 7890 189") }

        viewModel.validateIbanField(isButtonClicked = true, clearIbanReachability = false)
        awaitMain { viewModel.uiState.value.isReadyToAddBeneficiary }
        assertTrue(viewModel.uiState.value.ibanReachabilityState is ReachabilityStatus.Reachable)

        val payload = viewModel.encryptBeneficiaryPayload()
        viewModel.onAddBeneficiary()
        awaitMain { viewModel.uiState.value.authenticationMethod != null }
        assertEquals(AuthenticationMethod.PASSCODE, viewModel.uiState.value.authenticationMethod)

        viewModel.onPasscodeSCAUpdated(payload, "482915")
        awaitMain { viewModel.addBeneficiarySuccess.value == true }
        assertEquals(listOf("FR7630006000011234567890189"), kit.server.userByEmail(email)!!.beneficiaries.map { it["iban"].asString })
    }
}
