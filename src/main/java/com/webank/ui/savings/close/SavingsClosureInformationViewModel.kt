/*
 * Backs the savings-closure information screen by reading a product type from saved state and
 * fetching closure wording and the product list in two parallel coroutines. Their results are
 * written into private state flows, which are combined with the shared error flow and the loading
 * flag into a single uiState. Failures from either request are sent to errorManager. The init
 * block tracks the screen and runs the first load, and calling loadScreenData again repeats both
 * requests.
 */
package com.webank.ui.savings.close

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.core.model.Result
import com.webank.repo.savings.model.closure.SavingClosureWording
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetSavingClosureWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
import com.webank.ui.commun.accountdetail.formatRateBoxed
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.viewmodel.toErrorMessage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsClosureInformationViewModel @Inject constructor(
    private val getSavingClosureWordingUseCase: GetSavingClosureWordingUseCase,
    private val getSavingProductsUseCase: GetSavingProductsUseCase,
    private val isSavingsProductListEnabledUseCase: IsSavingsProductListEnabledUseCase,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(analyticsTracker) {

    /**
     * Navigation argument stored under the key "type", or empty when absent. It is matched both
     * through SavingsProductType.fromValue and against product enum names.
     */
    private val selectedType: String = savedStateHandle["type"] ?: ""
    private val closureWording = MutableStateFlow(SavingClosureWording())
    private val rate = MutableStateFlow("")

    /**
     * combine emits only after all four sources have emitted at least once. Because sharing starts
     * eagerly at construction, collectors see the default state until then.
     */
    val uiState: StateFlow<SavingsClosureInformationState> = combine(
        closureWording,
        rate,
        errorManager.errorFlow,
        observeLoading(),
    ) { closureWording, rate, error, loading ->
        SavingsClosureInformationState(
            screenWording = closureWording,
            isLoading = loading,
            errorMessage = error,
            rate = rate,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SavingsClosureInformationState(),
    )

    init {
        trackScreen(SavingScreenTag.Closing)
        loadScreenData()
    }

    /**
     * Both coroutines run independently, so the wording and the rate can arrive in either order,
     * and each failure is reported separately.
     */
    fun loadScreenData() {
        incrementLoading()
        viewModelScope.launch {
            // If fromValue returns null for the selected type, wording for CSL is requested
            // instead.
            val productType = SavingsProductType.fromValue(selectedType)
                ?: SavingsProductType.CSL
            val response = getSavingClosureWordingUseCase.getSavingClosureWording(productType)
            // Loading is lowered before the result is inspected, so it drops on both success and
            // failure.
            decrementLoading()
            when (response) {
                is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
                is Result.Success -> {
                    closureWording.value = response.data
                }
            }
        }

        viewModelScope.launch {
            // refresh is true only when the product-list flag use case returns false.
            when (val response = getSavingProductsUseCase.getSavingProducts(refresh = !isSavingsProductListEnabledUseCase())) {
                is Result.Success -> {
                    // The enum name must match exactly, and the first matching product wins. If
                    // nothing matches, item is null and formatRateBoxed receives null.
                    val item = response.data.productList.firstOrNull {
                        it.type.name == selectedType
                    }
                    // The promotional rate takes precedence over the basic rate
                    rate.value = item?.promotion?.let { formatRateBoxed(it.boostedRateValue) }
                        ?: formatRateBoxed(item?.basicRate)
                }

                is Result.Failure -> errorManager.sendMessage(response.error.toErrorMessage())
            }
        }
    }
}
