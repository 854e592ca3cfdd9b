package com.webank.ui.credit

import android.os.Looper
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.domain.authentication.core.usecase.GetCookiesUseCase
import com.webank.domain.core.session.ResetSessionDurationUseCase
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.usecase.GetCreditPartnerInformationUseCase
import com.webank.repo.credit.usecase.SendSubscriptionNotificationUseCase
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceState
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.myproducts.MyProductsState
import com.webank.ui.credit.screen.myproducts.MyProductsViewModel
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessState
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.data.credit.CreditApiService
import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.credit.usecase.GetCustomerCreditInsuranceEligibilityUseCase
import com.webank.repo.credit.usecase.GetProductsSynthesisUseCase
import com.webank.repo.credit.usecase.GetSubscribedInsuranceProductsUseCase
import com.webank.ui.credit.screen.home.CreditInsuranceHomeUIState
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.home.ProductsState
import com.webank.ui.credit.screen.home.SubscribedProductsState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The credit and insurance jobs through their ViewModels, use cases and repository against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest {

    private val kit = DataLayerTestKit()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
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

    private fun repository(): CreditPartnerRepositoryImpl {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        return CreditPartnerRepositoryImpl(
            kit.bearerService<CreditApiService>("api-credit-insurance.bank.example/partner-bff/"), kit.apiRequester, kit.localUser, kit.userTokens,
        )
    }

    @Test
    fun `K1 the credit and insurance home lists the subscribed products and the offers`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val repository = CreditPartnerRepositoryImpl(
            kit.bearerService<CreditApiService>("api-credit-insurance.bank.example/partner-bff/"), kit.apiRequester, kit.localUser, kit.userTokens,
        )
        val viewModel = CreditInsuranceHomeViewModel(
            GetProductsSynthesisUseCase(repository),
            GetSubscribedInsuranceProductsUseCase(repository),
            GetCustomerCreditInsuranceEligibilityUseCase(repository),
            GetFeatureFlagUseCase(kit.featureFlags),
            analytics,
            Locale.FRANCE,
        )
        awaitMain { (viewModel.uiState.value as? CreditInsuranceHomeUIState.Success)?.productsState is ProductsState.Success }

        val state = viewModel.uiState.value as CreditInsuranceHomeUIState.Success
        assertEquals(SubscribedProductsState.NoSubscribedProduct, state.subscribedProductsState)
        assertTrue((state.productsState as ProductsState.Success).customerCreditInsuranceEligibility.isEligible)
    }

    @Test
    fun `K3 my products lists what the bank holds for the user, none for a new customer`() {
        val viewModel = MyProductsViewModel(GetSubscribedInsuranceProductsUseCase(repository()))
        awaitMain { viewModel.state.value !is MyProductsState.Loading }
        assertEquals(MyProductsState.Success(emptyList()), viewModel.state.value)
    }

    @Test
    fun `K5 the partner process opens the partner's subscription page with the session cookies`() {
        val repository = repository()
        val viewModel = PartnerProcessViewModel(
            GetCreditPartnerInformationUseCase(repository), SendSubscriptionNotificationUseCase(repository),
            GetCookiesUseCase(kit.authentication), ResetSessionDurationUseCase(kit.session), AppConfig(DidomiConfig()),
        )
        viewModel.retrievePartnerInformation(PartnerProcessType.SUBSCRIPTION, ProductCode.PERSONAL_LOAN, null)
        awaitMain { viewModel.state.value !is PartnerProcessState.Loading }
        val state = viewModel.state.value as PartnerProcessState.Success
        assertEquals(kit.server.baseUrl + "/partner/PERSONAL_LOAN/subscription", state.url)
    }

    @Test
    fun `K7 managing the mobile insurance opens the partner's page for the contract`() {
        val viewModel = ManageInsuranceViewModel(GetCreditPartnerInformationUseCase(repository()), ResetSessionDurationUseCase(kit.session))
        viewModel.getRedirectionUrl(PartnerProcessType.CONTRACT_MANAGEMENT, "C-1234")
        awaitMain { viewModel.state.value !is ManageInsuranceState.Loading }
        val state = viewModel.state.value as ManageInsuranceState.Success
        assertEquals(kit.server.baseUrl + "/partner/MOBILE_INSURANCE/contract_management?contract=C-1234", state.creditPartnerInformation.url)
    }
}
