package com.webank.ui.payment

import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.ui.payment.transfers.TransfersViewModel
import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.ui.payment.beneficiary.BeneficiariesState
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult
import com.webank.ui.payment.dashboard.PaymentDashboardState
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import kotlinx.coroutines.flow.update
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.confirmation.TransferType
import com.webank.ui.payment.summary.SummaryState
import com.webank.ui.payment.summary.SummaryViewModel
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.payment.workflow.model.TransferStep
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment jobs through the ViewModels the started app hands its screens, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    /** Starts the app with a registered device and a session; returns the user's e-mail and the started app. */
    private fun started(): Pair<String, ActivityScenario<HomeActivity>> {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        return ShellTestDevice.registerDevice() to scenario
    }

    private fun beneficiary() = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString()); addProperty("name", "Jeanne Martin"); addProperty("iban", "FR7630006000011234567890189")
        addProperty("bic", "AGRIFRPP"); addProperty("bankName", "Bank"); addProperty("status", "VALIDATED"); addProperty("type", "EXTERNAL")
    }

    @Test
    fun `P1 the payment dashboard finds the current account and the recent beneficiaries`() {
        val (email, app) = started()
        val viewModel = ShellTestDevice.viewModel<PaymentDashboardViewModel>(app)
        awaitMain { viewModel.dashboardState.value !is PaymentDashboardState.Loading }

        assertTrue(viewModel.dashboardState.value is PaymentDashboardState.NoLastTransferBeneficiary)
        val current = ShellTestDevice.server.userByEmail(email)!!.accounts.first { it.type == "CURRENT_ACCOUNT" }
        assertEquals(current.iban, viewModel.currentAccount?.iban)
    }

    @Test
    fun `P3 the beneficiaries list shows the user's beneficiaries and deletes one on the server`() {
        val (email, app) = started()
        val user = ShellTestDevice.server.userByEmail(email)!!
        user.beneficiaries += beneficiary()
        val viewModel = ShellTestDevice.viewModel<BeneficiariesViewModel>(app)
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
        val (_, app) = started()
        val viewModel = ShellTestDevice.viewModel<TransfersViewModel>(app)
        awaitMain { viewModel.uiState.value.mandatesState !is MandatesState.Loading }

        assertEquals(MandatesState.Success(emptyList()), viewModel.uiState.value.mandatesState)
    }

    @Test
    fun `P2 a transfer to a beneficiary passes from step to step, checks instant eligibility, asks for the passcode and moves the balance`() {
        val (email, app) = started()
        val user = ShellTestDevice.server.userByEmail(email)!!
        user.beneficiaries += beneficiary()
        val dashboard = ShellTestDevice.viewModel<PaymentDashboardViewModel>(app)
        val beneficiaries = ShellTestDevice.viewModel<BeneficiariesViewModel>(app)
        awaitMain { dashboard.currentAccount != null && beneficiaries.uiState.value is BeneficiariesState.Success }
        val debtor = dashboard.currentAccount!!
        val creditor = (beneficiaries.uiState.value as BeneficiariesState.Success).beneficiaries.validated.single().toExternalModel()
        val shared = ShellTestDevice.viewModel<SharedTransferViewModel>(app)
        shared.applyStep(TransferStep.StartExternalWorkflow(debtor))
        shared.applyStep(TransferStep.SelectBeneficiary(Accounts(debtor, creditor), false))
        shared.applyStep(TransferStep.FillTransferInformation("Loyer", SimpleDateFormat("dd/MM/yyyy").format(Date()), false, "120.5"))

        val viewModel = ShellTestDevice.viewModel<SummaryViewModel>(app)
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
        val (email, app) = started()
        val viewModel = ShellTestDevice.viewModel<AddBeneficiaryViewModel>(app)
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
        assertEquals(listOf("FR7630006000011234567890189"), ShellTestDevice.server.userByEmail(email)!!.beneficiaries.map { it["iban"].asString })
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
