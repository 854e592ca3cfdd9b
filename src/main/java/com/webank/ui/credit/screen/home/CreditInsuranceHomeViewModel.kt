/*
 * Loads the credit-insurance home screen in two stages and publishes each stage through one UI
 * state flow. getMyProductsStatus runs at construction: it reads the active-products flag, fetches
 * the customer's subscribed insurance products, and emits a Success state whose products part is
 * still Loading. It then passes the subscription outcome to loadProductsState. That method reads
 * more flags, may check eligibility, fetches the product synthesis in a chosen language, and
 * replaces the state again. Each stage runs in its own viewModelScope coroutine, and every state
 * write goes through updateUiState.
 */
package com.webank.ui.credit.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.CustomerCreditInsuranceEligibility
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductSynthesis
import com.webank.repo.credit.usecase.GetCustomerCreditInsuranceEligibilityUseCase
import com.webank.repo.credit.usecase.GetProductsSynthesisUseCase
import com.webank.repo.credit.usecase.GetSubscribedInsuranceProductsUseCase
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The screen observes uiState. Locale supplies the product language unless the French-only flag is
 * active.
 */
@HiltViewModel
class CreditInsuranceHomeViewModel @Inject constructor(
    private val productsSynthesisUseCase: GetProductsSynthesisUseCase,
    private val subscribedInsuranceProductsUseCase: GetSubscribedInsuranceProductsUseCase,
    private val customerCreditInsuranceEligibilityUseCase: GetCustomerCreditInsuranceEligibilityUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    val analyticsTracker: AnalyticsTracker,
    private val locale: Locale,
) : ViewModel() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Each of these holds the last value read for its flag. The coroutine that sets it reads it
     * back straight away, and it stays false until the first read.
     */
    private val languageOnlyFeatureActive = MutableStateFlow(false)
    private val doubleInsuranceBlockEnabled = MutableStateFlow(false)
    private val fragileCustomerActive = MutableStateFlow(false)

    private val _uiState = MutableStateFlow<CreditInsuranceHomeUIState>(CreditInsuranceHomeUIState.Loading)
    val navigationEvent = SingleLiveEvent<Triple<Int, ProductCode, ContractNumber>>()
    val productSelectionEvent = SingleLiveEvent<Pair<ProductSynthesis, Boolean>>()

    /**
     * Starts as Loading and stays so until the subscription call returns. Being eager, it is
     * collecting from creation, even before the screen subscribes.
     */
    val uiState = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CreditInsuranceHomeUIState.Loading
    )

    init {
        // Loading starts as soon as the view model exists. A later call reruns the whole sequence
        // without first resetting the state to Loading.
        getMyProductsStatus()
    }

    fun getMyProductsStatus() {
        viewModelScope.launch {
            // first() takes the flag's current value once, so later flag changes are not picked up
            // until this method runs again.
            val isMyProductsEnabled = featureFlagUseCase.getFeatureFlag("IS_ACTIVE_PRODUCTS_ENABLED").first()
            viewModelScope.launch {
                when(val subscribedProductsResult = subscribedInsuranceProductsUseCase()) {
                    is Result.Success -> {
                        // A null list and an empty list both take the no-subscription branch.
                        if(!subscribedProductsResult.data.isNullOrEmpty()) {
                            val subscribedProductsState = SubscribedProductsState.SubscribedProducts(subscribedProductsResult.data)
                            updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Loading))
                            val doubleInsuranceBlockFlag = featureFlagUseCase.getFeatureFlag("IS_DOUBLE_INSURANCE_SUBSCRIPTION_BLOCK_ENABLED")
                            doubleInsuranceBlockEnabled.update { doubleInsuranceBlockFlag.first() }
                            // This branch only runs with a non-empty list. So with the block flag
                            // on, the result is always false, for example two subscriptions give
                            // false; with the flag off it is always true.
                            val canSubscribeToInsurance = if(doubleInsuranceBlockEnabled.value) {
                                subscribedProductsResult.data.isEmpty()
                            } else {
                                true
                            }
                            loadProductsState(subscribedProductsState, isMyProductsEnabled, canSubscribeToInsurance)
                        } else {
                            val subscribedProductsState = SubscribedProductsState.NoSubscribedProduct
                            updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Loading))
                            // A customer with no subscriptions may always subscribe.
                            loadProductsState(subscribedProductsState, isMyProductsEnabled, canSubscribeToInsurance = true)
                        }
                    }
                    is Result.Failure -> {
                        val subscribedProductsState = SubscribedProductsState.SubscribedProductsError
                        updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Loading))
                        // The subscriptions are unknown, so subscribing is not offered. The error
                        // state is passed on so that a later product failure can turn the whole
                        // screen into Error.
                        loadProductsState(subscribedProductsState, isMyProductsEnabled, canSubscribeToInsurance = false)
                    }
                }
            }
        }
    }

    private fun loadProductsState(
        subscribedProductsState: SubscribedProductsState,
        isMyProductsEnabled: Boolean,
        canSubscribeToInsurance: Boolean
    ) {
        viewModelScope.launch {
            val fragileCustomerFlag = featureFlagUseCase.getFeatureFlag("IS_FRAGILE_CUSTOMER_ACTIVE")
            fragileCustomerActive.update { fragileCustomerFlag.first() }
            // With the flag on, eligibility comes from the eligibility use case; otherwise the
            // fixed eligibility below is used.
            if (fragileCustomerActive.value) {
                when (val customerEligibilityResult = customerCreditInsuranceEligibilityUseCase()) {
                    is Result.Success -> {
                        viewModelScope.launch {
                            languageOnlyFeatureActive.update {
                                featureFlagUseCase.getFeatureFlag("IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE").first()
                            }
                            // Uses "fr" when the French-only flag is active, else the language
                            // code of the injected locale, such as "en" for an English locale.
                            val language = if (languageOnlyFeatureActive.value) "fr" else locale.language
                            when (val productsSynthesisResult = productsSynthesisUseCase(language)) {
                                is Result.Success -> {
                                    // An ineligible customer still gets a Success state with an
                                    // empty product list and the eligibility data.
                                    val products = if (!customerEligibilityResult.data.isEligible) emptyList() else productsSynthesisResult.data
                                    updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Success(products, customerEligibilityResult.data, canSubscribeToInsurance)))
                                }
                                is Result.Failure -> {
                                    // Only when both subscriptions and products failed does the
                                    // screen show the full Error state. Otherwise the loaded
                                    // subscription state is kept and just the products part is
                                    // marked Error.
                                    if (subscribedProductsState is SubscribedProductsState.SubscribedProductsError) {
                                        updateUiState(CreditInsuranceHomeUIState.Error)
                                    } else {
                                        updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Error))
                                    }
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failed eligibility check is treated the same as a failed product
                        // fetch.
                        if (subscribedProductsState is SubscribedProductsState.SubscribedProductsError) {
                            updateUiState(CreditInsuranceHomeUIState.Error)
                        } else {
                            updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Error))
                        }
                    }
                }
            } else {
                // Without the fragile-customer feature the customer is treated as eligible
                val eligibility = CustomerCreditInsuranceEligibility(
                    isFrenchResident = true,
                    isFragile = false,
                    isLegalAccessToBankAccount = true,
                    hasFrenchMobilePhoneNumber = true
                )
                viewModelScope.launch {
                    languageOnlyFeatureActive.update {
                        featureFlagUseCase.getFeatureFlag("IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE").first()
                    }
                    val language = if (languageOnlyFeatureActive.value) "fr" else locale.language
                    when (val productsSynthesisResult = productsSynthesisUseCase(language)) {
                        is Result.Success -> {
                            // isEligible of this fixed eligibility decides whether products are
                            // shown, as in the checked path.
                            val products = if (!eligibility.isEligible) emptyList() else productsSynthesisResult.data
                            updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Success(products, eligibility, canSubscribeToInsurance)))
                        }
                        is Result.Failure -> {
                            if (subscribedProductsState is SubscribedProductsState.SubscribedProductsError) {
                                updateUiState(CreditInsuranceHomeUIState.Error)
                            } else {
                                updateUiState(CreditInsuranceHomeUIState.Success(isMyProductsEnabled, subscribedProductsState, ProductsState.Error))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the state wholesale without looking at the previous value. The products coroutine
     * is launched after the Loading update, so its result arrives later and supersedes that
     * update.
     */
    private fun updateUiState(newState: CreditInsuranceHomeUIState) {
        _uiState.update {
            newState
        }
    }
}
