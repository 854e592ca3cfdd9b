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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import org.robolectric.annotation.Config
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `P4 a beneficiary added from the list by name and IBAN and the passcode shows back on the list with the success message`() {
        val (_, user) = MainAppUser.logIn(compose)
        MainAppUser.tap(compose, MainAppUser.text(R.string.navigation_container_payment))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_dashboard_beneficiaries_button_label))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_beneficiary_list_add_new_account_button))
        // The form's fields: the name, the optional label, the IBAN.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Jeanne Martin")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("FR7630006000011234567890189")
        // Leaving the IBAN field checks its reachability, which enables the confirm button.
        compose.onAllNodes(hasSetTextAction())[0].performClick()
        await(compose, hasText(MainAppUser.text(R.string.payment_add_beneficiary_confirm_button_label)) and isEnabled())
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_add_beneficiary_confirm_button_label))
        // The SCA sheet's passcode field joins the form's.
        compose.waitUntil(10_000) { awaitMain { true }; compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 3 }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("482915")

        await(compose, hasText(MainAppUser.text(R.string.payment_add_beneficiary_success_message)))
        await(compose, hasText("Jeanne Martin"))
        assertEquals(listOf("FR7630006000011234567890189"), user.beneficiaries.map { it["iban"].asString })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `P6 a beneficiaries list that fails to load opens the error page with its message`() {
        val (_, user) = MainAppUser.logIn(compose)
        // A beneficiary whose id the app can't read makes the list's answer fail.
        user.beneficiaries += beneficiary().apply { add("id", JsonObject()) }
        MainAppUser.tap(compose, MainAppUser.text(R.string.navigation_container_payment))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_dashboard_beneficiaries_button_label))
        await(compose, hasText(MainAppUser.text(R.string.transfer_error_loading_page_message)))
        await(compose, hasText(MainAppUser.text(R.string.retry_button_label)))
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
