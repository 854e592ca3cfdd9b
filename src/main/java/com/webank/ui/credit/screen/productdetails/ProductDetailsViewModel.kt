/*
 * Loads a credit or insurance product's details for the screen and exposes them as a state flow,
 * with a second flow for a PDF sheet. retrieveLoanDetails tracks the screen and reads six
 * subscription feature flags one after another into private flows. It packs those flags into a
 * ProductSubscriptionStatus, then starts a nested coroutine that picks the content language and
 * calls the product details use case. That coroutine turns the result into Success or Error. The
 * language flag and the PDF sheet flow are internal so that the PDF extension function in this
 * package can write them.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductSubscriptionStatus
import com.webank.repo.credit.usecase.GetPdfUseCase
import com.webank.repo.credit.usecase.GetProductDetailsUseCase
import com.webank.ui.credit.tracking.toCreditInsuranceScreenTag
import com.webank.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    val productDetailsUseCase: GetProductDetailsUseCase,
    val pdfUseCase: GetPdfUseCase,
    val appConfig: AppConfig,
    val featureFlagUseCase: GetFeatureFlagUseCase,
    val analyticsTracker: AnalyticsTracker,
    val locale: Locale,
) : ViewModel() {

    /**
     * Starts as Loading, and only retrieveLoanDetails moves it to Success or Error.
     */
    private val _state = MutableStateFlow<ProductDetailsState>(ProductDetailsState.Loading)

    /**
     * With SharingStarted.Lazily, collection of _state begins at the first subscriber, and Loading
     * is the value seen before then.
     */
    val state: StateFlow<ProductDetailsState> =
        _state.stateIn(viewModelScope, SharingStarted.Lazily, ProductDetailsState.Loading)

    /**
     * Each of these six flows holds the first value its feature flag emits, defaults to false, and
     * is read back only to build the ProductSubscriptionStatus.
     */
    private val _isPersonalLoanSubscribed = MutableStateFlow(false)
    private val _isInsuranceSubscribed = MutableStateFlow(false)
    private val _isDebtConsolidationSubscribed = MutableStateFlow(false)
    private val _isPersonalLoanKo = MutableStateFlow(false)
    private val _isInsuranceKo = MutableStateFlow(false)
    private val _isDebtConsolidationKo = MutableStateFlow(false)
    /**
     * Both retrieveLoanDetails and retrieveInsurancePdf overwrite this flag before reading it, so
     * a stale value from an earlier call is never used for the language choice.
     */
    internal val _isFrLanguageOnly = MutableStateFlow(false)

    internal val _pdfSheetState = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)

    val pdfSheetUiState: StateFlow<PDFSheetState> =
        _pdfSheetState.stateIn(viewModelScope, SharingStarted.Lazily, PDFSheetState.Loading)

    /**
     * The screen is tracked only when the product code maps to a non-null screen tag.
     */
    fun retrieveLoanDetails(productCode: ProductCode) {
        productCode.toCreditInsuranceScreenTag()?.let(analyticsTracker::trackScreen)

        // Each first() suspends until its flag flow emits, so the flags are read strictly in
        // order, and a flow that never emits stops every later step.
        viewModelScope.launch {
            _isPersonalLoanSubscribed.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_PERSONAL_LOAN_SUBSCRIPTION_ENABLED",
                ).first()
            }
            _isInsuranceSubscribed.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_INSURANCE_SUBSCRIPTION_ENABLED",
                ).first()
            }
            _isDebtConsolidationSubscribed.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_DEBT_CONSOLIDATION_SUBSCRIPTION_ENABLED",
                ).first()
            }
            _isPersonalLoanKo.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_PERSONAL_LOAN_SUBSCRIPTION_KO",
                ).first()
            }
            _isInsuranceKo.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_INSURANCE_SUBSCRIPTION_KO",
                ).first()
            }
            _isDebtConsolidationKo.update {
                featureFlagUseCase.getFeatureFlag(
                    "IS_DEBT_CONSOLIDATION_SUBSCRIPTION_KO",
                ).first()
            }
            // Built from .value right after the updates, so it captures the flags read in this
            // same call.
            val productsSubscriptionStatus =
                ProductSubscriptionStatus(
                    isPersonalLoanSubscriptionEnabled = _isPersonalLoanSubscribed.value,
                    isInsuranceSubscriptionEnabled = _isInsuranceSubscribed.value,
                    isDebtConsolidationSubscriptionEnabled = _isDebtConsolidationSubscribed.value,
                    isPersonalLoanSubscriptionKO = _isPersonalLoanKo.value,
                    isInsuranceSubscriptionKO = _isInsuranceKo.value,
                    isDebtConsolidationSubscriptionKO = _isDebtConsolidationKo.value,
                )
            // Resets to Loading so that a repeat call replaces an earlier Success or Error before
            // the new fetch completes.
            _state.update { ProductDetailsState.Loading }

            // This inner launch is a separate coroutine in viewModelScope, so the outer one ends
            // without waiting for the details fetch.
            viewModelScope.launch {
                _isFrLanguageOnly.update {
                    featureFlagUseCase.getFeatureFlag(
                        "IS_CREDIT_FR_LANGUAGE_ONLY_FEATURE_ACTIVE",
                    ).first()
                }

                // For example, when the flag is true the request uses "fr" whatever the device
                // locale is, and when it is false a German locale sends "de".
                val languageSelected = if (_isFrLanguageOnly.value) "fr" else locale.language

                when (val productDetails = productDetailsUseCase(productCode, languageSelected)) {
                    is Result.Success -> {
                        // Success carries the app package name, the fetched details and the
                        // subscription status built above.
                        _state.update {
                            ProductDetailsState.Success(
                                appConfig.packageName,
                                productDetails.data,
                                productsSubscriptionStatus,
                            )
                        }
                    }

                    is Result.Failure -> {
                        _state.update { ProductDetailsState.Error }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
