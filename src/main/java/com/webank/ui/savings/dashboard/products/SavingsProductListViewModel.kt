/*
 * Loads saving accounts and the saving products on offer, and exposes both, with loading and error
 * status, as one screen state. Two coroutines started at construction fill two private flows
 * independently. The state is rebuilt whenever either flow, the error flow or the loading flow
 * emits. Each load pairs one increment with one decrement, so both can run at once.
 */
package com.webank.ui.savings.dashboard.products

import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.SavingAccount
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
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
class SavingsProductListViewModel @Inject constructor(
    private val savingsAccountsUseCase: GetSavingsAccountsListUseCase,
    private val savingProductsUseCase: GetSavingProductsUseCase,
    navigator: Navigator,
    analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker = analyticsTracker) {

    /**
     * Both start empty so the combined state has a value before either load finishes.
     */
    private val subscribedAccounts = MutableStateFlow<List<SavingAccount>>(ArrayList())
    private val eligibleProducts = MutableStateFlow<List<SavingProduct>>(ArrayList())

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting afterwards. Until
     * then, readers see the default state.
     */
    val uiState: StateFlow<SavingProductListState> = combine(
        subscribedAccounts,
        eligibleProducts,
        errorManager.errorFlow,
        observeLoading(),
    ) { subsAccounts, eligibleProducts, error, isLoading ->
        SavingProductListState(
            hasEligibleProducts = eligibleProducts.isNotEmpty(),
            subscribedProducts = subsAccounts,
            eligibleProducts = eligibleProducts,
            isLoading = isLoading,
            errorMessage = error,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = SavingProductListState(),
    )

    init {
        analyticsTracker.trackScreen(SavingScreenTag.Saving)
        // Runs alongside the products load. On failure, the message goes to errorManager and the
        // accounts list stays empty.
        viewModelScope.launch {
            incrementLoading()
            val result = savingsAccountsUseCase.getSavingsAccountsList()
            if (result is Result.Failure) {
                decrementLoading()
                val err = result.error.toErrorMessage()
                errorManager.sendMessage(err)
            } else if (result is Result.Success) {
                decrementLoading()
                // Null entries are dropped, so a result of [a, null, b] becomes [a, b].
                subscribedAccounts.value = result.data.filterNotNull()
            }
        }
        viewModelScope.launch {
            incrementLoading()
            val result = savingProductsUseCase.getSavingProducts(refresh = true)
            // Loading ends once eligibility is known, whatever the outcome.
            decrementLoading()
            if (result is Result.Success) {
                // Replaces the whole list. An empty productList makes hasEligibleProducts false.
                eligibleProducts.value = result.data.productList
            }
        }
    }
}
