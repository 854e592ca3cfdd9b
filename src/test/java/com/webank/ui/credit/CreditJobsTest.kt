package com.webank.ui.credit

import android.os.Looper
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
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
}
