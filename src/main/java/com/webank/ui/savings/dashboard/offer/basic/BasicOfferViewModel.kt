/*
 * Loads saving products, picks the one whose type name matches the "type" navigation argument,
 * then fetches offer wording for that product type. It merges the wording with the product's basic
 * rate and standard rate date into a BasicOfferStatus and publishes it through uiState. The flow
 * moves from Loading to Error if either call fails, or to Success if both succeed.
 */
package com.webank.ui.savings.dashboard.offer.basic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetBasicOfferWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.ui.savings.utils.SavingAccountUtils
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BasicOfferViewModel @Inject constructor(
    private val basicOfferWordingUseCase: GetBasicOfferWordingUseCase,
    private val savingProductsUseCase: GetSavingProductsUseCase,
    val navigator: Navigator,
    val dateFormatter: WeBankDateFormatter,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analyticsTracker) {

    /**
     * Read once at construction, so later changes to the saved state do not affect which product
     * is chosen.
     */
    internal val productTypeName: String = savedStateHandle["type"] ?: ""
    /**
     * A failure in either call sets this to Error. If the products result is neither Success nor
     * Failure, it stays Loading.
     */
    val uiState: MutableStateFlow<BasicOfferState> = MutableStateFlow(BasicOfferState.Loading)

    init {
        // Loading starts as soon as the ViewModel is created. Calling this again later repeats
        // both requests.
        provideEligibleAccounts()
    }

    fun provideEligibleAccounts() {
        viewModelScope.launch {
            val result = savingProductsUseCase.getSavingProducts(false)
            // Called once the products call returns, whatever its outcome and before the wording
            // request starts.
            decrementLoading()

            if (result is Result.Success) {
                // Takes only the first match. When nothing matches, the product is null and the
                // status gets a 0.0 rate and a null standard rate date.
                val product = result.data.productList.firstOrNull {
                    it.type.name == productTypeName
                }
                // Unrecognised names fall back to CSL, so wording is still requested even when no
                // product matched.
                val productType = SavingsProductType.fromValue(productTypeName)
                    ?: SavingsProductType.CSL

                viewModelScope.launch {
                    val wordingResult = basicOfferWordingUseCase(
                        productType,
                    )

                    when (wordingResult) {
                        is Result.Failure -> uiState.update { BasicOfferState.Error }
                        is Result.Success -> {
                            // Tracked only when the wording succeeds, once per successful load.
                            trackScreen(SavingScreenTag.HomePage)
                            uiState.update {
                                val status = SavingAccountUtils.createBasicOfferStatus(
                                    dateFormatter,
                                    wordingResult.data,
                                    product?.basicRate ?: 0.0,
                                    product?.standardRateDate,
                                )
                                BasicOfferState.Success(status)
                            }
                        }
                    }
                }
            } else if (result is Result.Failure) {
                uiState.update { BasicOfferState.Error }
            }
        }
    }
}
