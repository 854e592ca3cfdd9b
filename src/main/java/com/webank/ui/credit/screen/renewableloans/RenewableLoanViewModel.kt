/*
 * Loads a renewable loan synthesis by id through the injected use case and exposes the outcome as
 * a state flow of Loading, Success or Error. getSynthesisDetails runs the work in viewModelScope,
 * handleResult maps each result onto the private mutable state, and state republishes it.
 */
package com.webank.ui.credit.screen.renewableloans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.credit.model.LoanSynthesis
import com.webank.repo.credit.usecase.GetRenewableLoanSynthesisUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RenewableLoanViewModel @Inject constructor(
    private val useCase: GetRenewableLoanSynthesisUseCase
) : ViewModel() {

    /**
     * Starts at Loading and is written only by handleResult.
     */
    private val vmState = MutableStateFlow<RenewableLoanState>(RenewableLoanState.Loading)
    /**
     * Lazily begins sharing at the first collector and keeps going until viewModelScope is
     * cancelled.
     */
    val state: StateFlow<RenewableLoanState> = vmState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = RenewableLoanState.Loading,
    )

    /**
     * Each call launches its own coroutine, so with overlapping calls the last to finish sets the
     * state.
     */
    fun getSynthesisDetails(synthesisId: String) {
        viewModelScope.launch {
            // Any exception, while loading or while handling the result, ends in the error state.
            try {
                handleResult(useCase(synthesisId))
            } catch (e: Exception) {
                handleResult(Result.Failure(Error()))
            }
        }
    }

    /**
     * The Failure payload is ignored, so every failure shows the same Error state.
     */
    private fun handleResult(result: Result<LoanSynthesis>) {
        when (result) {
            is Result.Success -> vmState.value = RenewableLoanState.Success(result.data)
            is Result.Failure -> vmState.value = RenewableLoanState.Error
        }
    }
}
