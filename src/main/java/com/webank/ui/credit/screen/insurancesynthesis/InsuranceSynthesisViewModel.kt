/*
 * Loads an insurance synthesis by id and exposes it as a state that moves from Loading to Success
 * or Error. At construction a coroutine reads the first value of a remote feature flag into a
 * private flow. A successful load joins that coroutine, so Success carries the resolved flag
 * rather than its false default. Requests to manage insurance are passed to the screen as a
 * one-shot event holding the contract number and process type.
 */
package com.webank.ui.credit.screen.insurancesynthesis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.usecase.GetInsuranceSynthesisUseCase
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InsuranceSynthesisViewModel @Inject constructor(
    private val insuranceSynthesisUseCase: GetInsuranceSynthesisUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow<InsuranceSynthesisState>(InsuranceSynthesisState.Loading)
    /**
     * Shares mutableState eagerly in viewModelScope, so collectors see Loading first and then each
     * later state.
     */
    val state: StateFlow<InsuranceSynthesisState> =
        mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, InsuranceSynthesisState.Loading)

    /**
     * Stays false until the flag coroutine completes.
     */
    private val insuranceManagementKoFlow = MutableStateFlow(false)

    val contractEvent = SingleLiveEvent<Pair<ContractNumber, PartnerProcessType>>()

    /**
     * Holds the flag coroutine so a successful synthesis load can wait for it.
     */
    private var insuranceManagementStatusJob: Job? = null

    init {
        getInsuranceManagementStatus()
    }

    // Reads the remote feature flag once and stores it for later synthesis states
    private fun getInsuranceManagementStatus() {
        insuranceManagementStatusJob = viewModelScope.launch {
            insuranceManagementKoFlow.update {
                featureFlagUseCase.getFeatureFlag("IS_INSURANCE_MANAGEMENT_KO").first()
            }
        }
    }

    fun manageInsurance(contractNumber: ContractNumber, partnerProcessType: PartnerProcessType) {
        // Only emits the event to observers and leaves state unchanged.
        contractEvent.value = contractNumber to partnerProcessType
    }

    fun getInsuranceSynthesis(insuranceId: String) {
        viewModelScope.launch {
            // Each call resets to Loading first. Overlapping calls run in separate coroutines, and
            // whichever finishes last sets the final state.
            mutableState.value = InsuranceSynthesisState.Loading

            // The flag value is read when the result arrives, after waiting for the flag to resolve.
            when (val result = insuranceSynthesisUseCase(insuranceId)) {
                is Result.Success -> {
                    // Returns at once if the flag read has already finished. A failure result
                    // skips this wait entirely.
                    insuranceManagementStatusJob?.join()
                    mutableState.value = InsuranceSynthesisState.Success(
                        insuranceSynthesis = result.data,
                        isInsuranceManagementKO = insuranceManagementKoFlow.value
                    )
                }
                is Result.Failure -> mutableState.value = InsuranceSynthesisState.Error
            }
        }
    }

    companion object {
        val synthesisPage = CreditInsuranceScreenTag.MobileInsuranceSynthesisPage
    }
}
