/*
 * Loads the user's subscribed insurance products once, when the view model is created, and
 * publishes the outcome as screen state. The init block calls the use case in viewModelScope and
 * hands its Result to applyResult. A thrown exception is wrapped as a Failure so it takes the same
 * path. No method reloads the list afterwards.
 */
package com.webank.ui.credit.screen.myproducts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.credit.model.SubscribedProduct
import com.webank.repo.credit.usecase.GetSubscribedInsuranceProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyProductsViewModel @Inject constructor(
    private val getSubscribedInsuranceProductsUseCase: GetSubscribedInsuranceProductsUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow<MyProductsState>(MyProductsState.Loading)

    /**
     * Eager sharing starts collection together with the view model, so collectors see Loading
     * until the load finishes.
     */
    val state: StateFlow<MyProductsState> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MyProductsState.Loading
    )

    init {
        viewModelScope.launch {
            try {
                applyResult(getSubscribedInsuranceProductsUseCase())
            } catch (e: Exception) {
                // Any exception while loading is shown as an error state
                applyResult(Result.Failure(Error()))
            }
        }
    }

    /**
     * Any Failure becomes Error and its error details are dropped. A Success with an empty list
     * still becomes Success rather than Error.
     */
    private fun applyResult(result: Result<List<SubscribedProduct>>) {
        when (result) {
            is Result.Failure -> mutableState.update {
                MyProductsState.Error
            }
            is Result.Success -> mutableState.update {
                MyProductsState.Success(result.data)
            }
        }
    }
}
