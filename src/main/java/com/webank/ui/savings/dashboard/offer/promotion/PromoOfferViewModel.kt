/*
 * Loads the saving products, finds the one whose type name matches the "type" navigation argument,
 * then fetches the promotion wording for that type. The wording's format strings are filled with
 * the product's promotion dates, term, threshold and rates, and the result is published as a
 * Success state. A failure in either fetch publishes Error instead. The same type string also
 * builds the route to the product characteristics screen.
 */
package com.webank.ui.savings.dashboard.offer.promotion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetPromoOfferWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.ui.commun.accountdetail.formatRateBoxed
import com.webank.ui.commun.accountdetail.formatTerm
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PromoOfferViewModel @Inject constructor(
    private val promoOfferWordingUseCase: GetPromoOfferWordingUseCase,
    private val savingProductsUseCase: GetSavingProductsUseCase,
    private val dateFormatter: WeBankDateFormatter,
    private val navigator: Navigator,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(analyticsTracker) {

    /**
     * Empty when the argument is absent. It is used both to find the product and to build the
     * characteristics route.
     */
    val productType: String = savedStateHandle["type"] ?: ""

    /**
     * Starts as Loading and is replaced once by Success or Error. Other Result variants leave it
     * unchanged.
     */
    internal val uiState: MutableStateFlow<PromoOfferState> =
        MutableStateFlow(PromoOfferState.Loading)

    init {
        // Loading starts when the view model is created, so observers get data without having to
        // trigger it.
        provideEligibleAccounts()
    }

    /**
     * The raw type string goes into the path, so an empty type gives a route ending in a slash.
     */
    fun navigateToCharacteristics() =
        navigator.navigate(NavigationCommand.ToDestination("savings_information_route/$productType"))

    fun navigateBack() = navigator.navigate(NavigationCommand.Back)

    /**
     * Two fetches run in sequence: the product list first, then the wording, which only runs if
     * the products load.
     */
    fun provideEligibleAccounts() {
        viewModelScope.launch {
            val products = savingProductsUseCase.getSavingProducts(refresh = false)
            // Runs as soon as the product fetch returns, whatever the outcome, and before the
            // wording fetch starts.
            decrementLoading()

            when (products) {
                is Result.Success -> {
                    // Compares the enum constant's name with the argument string. If nothing
                    // matches, this is null and every offer value below becomes null.
                    val product = products.data.productList.find { it.type.name == productType }
                    // Unknown or missing product type falls back to CSL
                    val type = SavingsProductType.fromValue(productType) ?: SavingsProductType.CSL
                    // Launched as a separate coroutine in viewModelScope, so the outer coroutine
                    // finishes without waiting for the wording.
                    viewModelScope.launch {

                        when (val result = promoOfferWordingUseCase(type)) {
                            is Result.Failure -> uiState.update { PromoOfferState.Error }
                            is Result.Success -> {
                                // The screen view is recorded only when the wording loads, not on
                                // errors.
                                trackScreen(SavingScreenTag.HomePage)
                                val wording = result.data

                                // Null when the promotion or the product is missing. The date and
                                // rate formatters then receive null.
                                val offer = product?.promotion

                                // Arguments are positional, so each wording template must expect
                                // them in exactly this order. A threshold of 5000 becomes "5000€"
                                // in offerBody but "5000" in the rate condition; a null threshold
                                // gives "€" and "" respectively.
                                uiState.update {
                                    PromoOfferState.Success(
                                        promoOfferStatus = PromoOfferStatus(
                                            headerTitle = wording.headerTitle,
                                            title = wording.title,
                                            periodBody =
                                            String.format(
                                                wording.periodBody,
                                                dateFormatter.formatMonthWithYear(offer?.startDate),
                                                dateFormatter.formatMonthWithYear(offer?.endDate)
                                            ),
                                            offerTitle = wording.offerTitle,
                                            offerBody = String.format(
                                                wording.offerBody,
                                                formatTerm(offer?.duration),
                                                "${offer?.thresholdAmount ?: ""}€",
                                                formatRateBoxed(product?.basicRate)
                                            ),
                                            actionLabel = wording.actionLabel,
                                            rateConditionTitle = wording.rateCondition.title,
                                            rateConditionDescription = String.format(
                                                wording.rateCondition.description,
                                                dateFormatter.formatMonthWithYear(offer?.endDate),
                                                formatRateBoxed(offer?.boostedRateValue),
                                                formatTerm(offer?.duration),
                                                "${offer?.thresholdAmount ?: ""}",
                                                dateFormatter.formatFullDate(
                                                    product?.standardRateDate
                                                ),
                                                formatRateBoxed(product?.basicRate),
                                                dateFormatter.formatFullDate(offer?.startDate)
                                            ),
                                            boostedRate = formatRateBoxed(offer?.boostedRateValue)

                                        )
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                }

                is Result.Failure -> uiState.update { PromoOfferState.Error }
                else -> Unit
            }
        }
    }
}
