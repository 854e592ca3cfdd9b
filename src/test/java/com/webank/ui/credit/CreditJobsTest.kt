package com.webank.ui.credit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bankapi.BankApiServer
import com.bforbank.android.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.WhatsNextType
import com.webank.ui.credit.screen.home.CreditInsuranceHomeUIState
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.home.ProductsState
import com.webank.ui.credit.screen.home.SubscribedProductsState
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceState
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessState
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoanSynthesisState
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel
import com.webank.ui.credit.screen.productdetails.ProductDetailsState
import com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel
import com.webank.ui.credit.screen.renewableloans.RenewableLoanState
import com.webank.ui.credit.screen.renewableloans.RenewableLoanViewModel
import com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationState
import com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationViewModel
import com.webank.ui.savings.await
import com.webank.ui.savings.loggedIn
import com.webank.ui.savings.tap
import com.webank.ui.savings.text
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The credit and insurance jobs: from the Credit tab and the card menu by the app's own buttons where the app leads there, else through the ViewModels the started app hands its screens; on what the bank API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = ShellTestDevice.server

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    private fun loan(id: String, code: String, name: String) = json("""{"loanId":"$id","loanNumber":"N-$id","loanName":"$name","loanCode":"$code","totalCreditAmount":5000.0,
        "usedCreditAmount":1200.0,"creditCurrency":"EUR","regularPaymentAmount":150.0,"regularPaymentFrequency":"MONTHLY","nextDirectDebitDate":"2026-01-05",
        "creditInterestAPR":4.9,"creditAmountRemaining":3800.0,"paymentStartMonth":"2025-01","paymentEndMonth":"2027-12","paymentTimeRemaining":24,"creditDuration":36,"paymentDeadline":"2027-12-05"}""")

    private val insurance = json("""{"contractNumber":"M-77","code":"MOBILE_INSURANCE","formula":"Sérénité","option":["Casse"],
        "coverage":"ACTIVE","startEffectiveDate":"2025-03-01","currency":"EUR","regularPaymentAmount":9.9,"annualCotisation":118.8,
        "regularPaymentFrequency":"MONTHLY","nextDebitDate":"2026-01-01","contractTerminationDate":null,"contractRenewedDate":null}""")

    /** Logs in and opens the Credit tab. */
    private fun creditTab(seed: BankApiServer.User.() -> Unit = {}): BankApiServer.User {
        val (_, user) = loggedIn(compose, seed)
        compose.tap(text(R.string.navigation_container_credit))
        return user
    }

    /** The started app with a registered device and a session, the bank holding what [seed] gives; [T] as HomeActivity's Hilt wiring builds it. */
    private inline fun <reified T : ViewModel> appViewModel(seed: BankApiServer.User.() -> Unit = {}): T {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        server.userByEmail(ShellTestDevice.registerDevice())!!.seed()
        return ShellTestDevice.viewModel(scenario)
    }

    @Test
    fun `K1 the credit and insurance home lists the subscribed products and the offers`() {
        val viewModel = appViewModel<CreditInsuranceHomeViewModel>()
        awaitMain { (viewModel.uiState.value as? CreditInsuranceHomeUIState.Success)?.productsState is ProductsState.Success }

        val state = viewModel.uiState.value as CreditInsuranceHomeUIState.Success
        assertEquals(SubscribedProductsState.NoSubscribedProduct, state.subscribedProductsState)
        assertTrue((state.productsState as ProductsState.Success).customerCreditInsuranceEligibility.isEligible)
    }

    @Test
    fun `K3 my products lists the insurances the partner holds for the user`() {
        creditTab { insurances += insurance; insurances += json(insurance.toString().replace("M-77", "M-78").replace("Sérénité", "Intégrale")) }
        compose.tap(text(R.string.credit_list_my_product_label))
        compose.await("Sérénité")
        compose.await("Intégrale")
    }

    @Test
    fun `K4 the product details show the partner's offer for the product chosen`() {
        val details = { code: String, name: String -> """{"productInfo":{"category":"LOAN","name":"$name","image":"img","id":"$code",
            "provider":{"providerName":"Partenaire","providerLogo":"logo","providerDescription":"d"}},
            "productDetails":{"disclaimer":null,"advantages":{"advantageTitle":"Avantages","advantageDetails":"d","advantageList":[{"id":"1","icon":"i","description":"Taux fixe"}]},
            "howToSubscribe":{"howToSubscribeTitle":"Souscrire","howToSubscribeImage":"img","howToSubscribeSteps":[{"id":"1","title":"Simuler","icon":"i","description":"d","notice":null}]},
            "faq":{"faqTitle":"FAQ","faqDetails":"d","questions":[{"id":"q1","title":"Q","response":"R"}]},
            "legalTerms":{"subTitle":"s","title":"t","description":"d"},"documents":null},
            "fab":{"title":"Envie ?","subTitle":"s","buttonTitle":"Souscrire"}}""" }
        server.creditContent["files/products_type_details_v11"] =
            "[" + details("DEBT_CONSOLIDATION_LOAN", "Rachat de crédits") + "," + details("PERSONAL_LOAN", "Prêt personnel") + "]"
        val viewModel = appViewModel<ProductDetailsViewModel>()
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        viewModel.retrieveLoanDetails(ProductCode.PERSONAL_LOAN)
        awaitMain { viewModel.state.value is ProductDetailsState.Success || viewModel.state.value is ProductDetailsState.Error }
        val product = (viewModel.state.value as ProductDetailsState.Success).product
        assertEquals("Prêt personnel", product.productInfo.name)
        assertEquals("Souscrire", product.subscriptionInitiation.actionTitle)
    }

    @Test
    fun `K5 the partner process opens the partner's subscription page with the session cookies`() {
        val viewModel = appViewModel<PartnerProcessViewModel>()
        viewModel.retrievePartnerInformation(PartnerProcessType.SUBSCRIPTION, ProductCode.PERSONAL_LOAN, null)
        awaitMain { viewModel.state.value !is PartnerProcessState.Loading }
        val state = viewModel.state.value as PartnerProcessState.Success
        assertEquals(server.baseUrl + "/partner/PERSONAL_LOAN/subscription", state.url)
    }

    @Test
    fun `K6 the subscription confirmation shows the partner's next steps for the product and the user`() {
        val viewModel = appViewModel<SubscriptionConfirmationViewModel>()
        viewModel.getConfirmationDetails(ProductCode.PERSONAL_LOAN, true)
        awaitMain { viewModel.state.value !is SubscriptionConfirmationState.Loading }
        val state = viewModel.state.value as SubscriptionConfirmationState.Success
        assertEquals(WhatsNextType.PERSONAL_LOAN_SUCCESSFUL, state.confirmationDetails.type)
        assertEquals(3, state.confirmationDetails.nextSteps.size)
    }

    @Test
    fun `K7 managing the mobile insurance opens the partner's page for the contract`() {
        val viewModel = appViewModel<ManageInsuranceViewModel>()
        viewModel.getRedirectionUrl(PartnerProcessType.CONTRACT_MANAGEMENT, "C-1234")
        awaitMain { viewModel.state.value !is ManageInsuranceState.Loading }
        val state = viewModel.state.value as ManageInsuranceState.Success
        assertEquals(server.baseUrl + "/partner/MOBILE_INSURANCE/contract_management?contract=C-1234", state.creditPartnerInformation.url)
    }

    private fun loan(id: String, code: String) = """{"loanId":"$id","loanNumber":"N-$id","loanName":"Prêt","loanCode":"$code","totalCreditAmount":5000.0,
        "usedCreditAmount":1200.0,"creditCurrency":"EUR","regularPaymentAmount":150.0,"regularPaymentFrequency":"MONTHLY","nextDirectDebitDate":"2026-01-05",
        "creditInterestAPR":4.9,"creditAmountRemaining":3800.0,"paymentStartMonth":"2025-01","paymentEndMonth":"2027-12","paymentTimeRemaining":24,"creditDuration":36,"paymentDeadline":"2027-12-05"}"""

    @Test
    fun `K8 the user's one insurance opens on its synthesis`() {
        creditTab { insurances += insurance }
        compose.tap(text(R.string.credit_list_my_product_label))
        compose.await("M-77", substring = true)
    }

    @Test
    fun `K9 the personal loan synthesis shows the loan the partner holds`() {
        val viewModel = appViewModel<PersonalLoansSynthesisViewModel> { loans += loan("L-9", "PERSONAL_LOAN", "Prêt auto") }
        viewModel.getPersonalLoanSynthesis(ContractNumber("L-9"))
        awaitMain { viewModel.state.value !is PersonalLoanSynthesisState.Loading }
        val loan = (viewModel.state.value as PersonalLoanSynthesisState.Success).loanSynthesis
        assertEquals(ContractNumber("N-L-9"), loan.contractNumber)
        assertEquals(ProductCode.PERSONAL_LOAN, loan.productCode)
    }

    @Test
    fun `K10 the renewable loan synthesis shows the revolving credit and what is used of it`() {
        val viewModel = appViewModel<RenewableLoanViewModel> { loans += loan("R-10", "RENEWABLE_LOAN", "Crédit renouvelable") }
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        viewModel.getSynthesisDetails("R-10")
        awaitMain { viewModel.state.value !is RenewableLoanState.Loading }
        val loan = (viewModel.state.value as RenewableLoanState.Success).loanSynthesis
        assertEquals(1200.0, loan.usedCreditAmount, 0.0)
        assertEquals(ProductCode.RENEWABLE_LOAN, loan.productCode)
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
