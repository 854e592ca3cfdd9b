/*
 * Loads a loan synthesis for a contract number and exposes the outcome as a state flow that starts
 * at Loading. A request is launched in the view model's scope and calls the use case with the raw
 * contract value. The result, or any thrown exception, is then mapped to Error or Success.
 */
package com.webank.ui.credit.screen.personalloansynthesis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.LoanSynthesis
import com.webank.repo.credit.usecase.GetPersonalLoanSynthesisUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalLoansSynthesisViewModel @Inject constructor(private val useCase: GetPersonalLoanSynthesisUseCase) : ViewModel() {

    private val mutableState = MutableStateFlow<PersonalLoanSynthesisState>(PersonalLoanSynthesisState.Loading)

    /**
     * Shared eagerly with the same Loading initial value, so collectors see Loading until the
     * first result is applied.
     */
    val state: StateFlow<PersonalLoanSynthesisState> = mutableState
        .stateIn(viewModelScope, SharingStarted.Eagerly, PersonalLoanSynthesisState.Loading)

    /**
     * Returns the launched Job; calling it again starts another request, and whichever request
     * finishes last sets the state.
     */
    fun getPersonalLoanSynthesis(contractNumber: ContractNumber) = viewModelScope.launch {
        try {
            val result = useCase(contractNumber.value)
            applyResult(result)
        } catch (e: Exception) {
            // Any exception while loading is reported as a generic failure
            applyResult(Result.Failure(Error()))
        }
    }

    private fun applyResult(result: Result<LoanSynthesis>) {
        when (result) {
            is Result.Failure -> {
                mutableState.value = PersonalLoanSynthesisState.Error
            }
            is Result.Success -> {
                mutableState.value = PersonalLoanSynthesisState.Success(result.data)
            }
        }
    }
}
