/*
 * Fetches partner information for the mobile insurance product and publishes the outcome as screen
 * state. The state starts as Loading. Each call to getRedirectionUrl runs the use case in
 * viewModelScope and replaces the state with Error or with Success carrying the returned data.
 */
package com.webank.ui.credit.screen.manageinsurance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.domain.core.session.ResetSessionDurationUseCase
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.usecase.GetCreditPartnerInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ManageInsuranceViewModel @Inject constructor(
    private val getCreditPartnerInformationUseCase: GetCreditPartnerInformationUseCase,
    val resetSessionDurationUseCase: ResetSessionDurationUseCase,
) : ViewModel() {

    /**
     * Private writable source of the screen state; only getRedirectionUrl changes it after
     * construction.
     */
    private val mutableState =
        MutableStateFlow<ManageInsuranceState>(ManageInsuranceState.Loading)

    /**
     * Eager sharing starts collecting in viewModelScope right away, and the initial value matches
     * the source's own start value of Loading.
     */
    val state: StateFlow<ManageInsuranceState> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ManageInsuranceState.Loading
    )

    /**
     * Only the process type and request parameter vary; the product code is always
     * MOBILE_INSURANCE. Calls are neither cancelled nor queued, so when two overlap, the one that
     * finishes last sets the state.
     */
    fun getRedirectionUrl(processType: PartnerProcessType, requestParam: String) {
        viewModelScope.launch {
            // Failure keeps no detail and becomes Error, while Success wraps result.data. An
            // exception thrown by the use case is not caught in this coroutine.
            when (
                val result = getCreditPartnerInformationUseCase(
                    productCode = ProductCode.MOBILE_INSURANCE,
                    processType = processType,
                    requestParam = requestParam
                )
            ) {
                is Result.Failure -> mutableState.value = ManageInsuranceState.Error
                is Result.Success -> mutableState.value =
                    ManageInsuranceState.Success(
                        result.data
                    )
            }
        }
    }
}
