/*
 * Fetches the saving products as soon as the view model is created and exposes the outcome as
 * Loading, Success or Error state for the screen. Construction starts the fetch, then records the
 * product-choice screen view; the fetch runs in viewModelScope, so it is cancelled with the view
 * model.
 */
package com.webank.ui.savings.creation.products

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ProductChoiceViewModel @Inject constructor(
    private val savingProductsUseCase: GetSavingProductsUseCase,
    val navigator: Navigator,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    private val mutableState = MutableStateFlow<ProductChoiceState>(ProductChoiceState.Loading)
    /**
     * Eagerly started in viewModelScope, so collectors always read the latest value written to
     * mutableState, beginning with Loading.
     */
    val state: StateFlow<ProductChoiceState> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        ProductChoiceState.Loading
    )

    init {
        provideEligibleAccount()

        trackScreen(SavingScreenTag.ProductChoice)
    }

    /**
     * Calling this again fetches anew but does not reset state to Loading, so the previous Success
     * or Error stays visible until the new result arrives.
     */
    fun provideEligibleAccount() {
        viewModelScope.launch {
            val result =
                savingProductsUseCase.getSavingProducts(refresh = true)
            // Runs for every result, before the state is replaced.
            decrementLoading()
            // Any Result other than Success or Failure leaves the state unchanged.
            when (result) {
                is Result.Success -> mutableState.update {
                    ProductChoiceState.Success(
                        result.data.productList
                    )
                }
                is Result.Failure -> mutableState.update { ProductChoiceState.Error }
                else -> {
                }
            }
        }
    }
}
