/*
 * Backs the beneficiary list screen by publishing a BeneficiariesState (Loading, Empty, Success or
 * Error) in uiState. Every load goes through loadBeneficiaries, which can carry a
 * BeneficiaryActionResult into the new state for user feedback. Deletion shows Loading first and
 * then reloads, or moves to Error. The selection methods rebuild a Success state with modal and
 * dialog flags, and each successful load also posts whether to show an in-app review.
 */
package com.webank.ui.payment.beneficiary

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.core.model.Result
import com.webank.domain.core.inappreview.IncrementOperationsCountUseCase
import com.webank.domain.core.inappreview.ShouldShowInAppReviewUseCase
import com.webank.repo.payment.model.FilteredBeneficiaries
import com.webank.repo.payment.usecase.DeleteBeneficiaryUseCase
import com.webank.repo.payment.usecase.GetBeneficiariesUseCase
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.add.models.OriginWorkflow
import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class BeneficiariesViewModel @Inject constructor(
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val deleteBeneficiaryUseCase: DeleteBeneficiaryUseCase,
    val analyticsTracker: AnalyticsTracker,
    private val incrementOperationsCountUseCase: IncrementOperationsCountUseCase,
    private val shouldShowInAppReviewUseCase: ShouldShowInAppReviewUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * originWorkflow is read each time a load succeeds. init already starts a load, so a value set
     * later only affects that first load if it is set before the load finishes.
     */
    var transferUiModel: TransferUiModel? = null
    var originWorkflow: OriginWorkflow? = null

    /**
     * Posted once per successful load, with true or false.
     */
    val inAppReviewEvent = SingleLiveEvent<Boolean>()
    val uiState = MutableStateFlow<BeneficiariesState>(BeneficiariesState.Loading)

    @VisibleForTesting
    companion object {
        const val NO_ERROR_CODE = 0
    }

    init {
        // As we are auto refreshing after successfull creating a contact we release flag
        val beneficiaryActionResult = if (savedStateHandle.get<Boolean>("BENEFICIARY_IS_FROM_NEW_CREATION_ARG") == true) {
            savedStateHandle.remove<Boolean>("BENEFICIARY_IS_FROM_NEW_CREATION_ARG")
            BeneficiaryActionResult.ADD_SUCCESS
        } else {
            null
        }
        loadBeneficiaries(beneficiaryActionResult)
        analyticsTracker.trackScreen(PaymentScreenTag.BeneficiaryList)
    }

    private suspend fun onBeneficiariesSuccess(
        filteredBeneficiaries: FilteredBeneficiaries,
        beneficiaryActionResult: BeneficiaryActionResult?
    ) {

        // Only the BENEFICIARY_LIST origin asks the use case; a null or any other origin posts
        // false.
        val shouldShow =
            if (originWorkflow == OriginWorkflow.BENEFICIARY_LIST) shouldShowInAppReviewUseCase.execute() else false
        inAppReviewEvent.postValue(shouldShow)

        uiState.update {
            // Empty only when both lists are empty. For example, one pending and zero validated
            // gives Success.
            if (filteredBeneficiaries.pending.isEmpty() && filteredBeneficiaries.validated.isEmpty()) {
                BeneficiariesState.Empty(beneficiaryActionResult)
            } else {
                // A reload closes any open modal or dialog, and fields not passed here take their
                // constructor defaults.
                BeneficiariesState.Success(
                    filteredBeneficiaries,
                    showModal = false,
                    openDialog = false,
                    beneficiaryActionResult = beneficiaryActionResult
                )
            }
        }
    }

    internal fun loadBeneficiaries(beneficiaryActionResult: BeneficiaryActionResult?) {
        viewModelScope.launch {
            // Any failure replaces the whole screen with Error, including a list that was already
            // shown.
            when (val result = getBeneficiariesUseCase()) {
                is Result.Success -> onBeneficiariesSuccess(result.data, beneficiaryActionResult)
                is Result.Failure -> uiState.update { BeneficiariesState.Error }
            }
        }
    }

    internal fun deleteBeneficiaries(beneficiaryId: String) {
        viewModelScope.launch {
            // Loading is set before the call, so the list is hidden while the delete runs.
            uiState.update { BeneficiariesState.Loading }
            when (val result = deleteBeneficiaryUseCase(beneficiaryId)) {
                is Result.Success -> loadBeneficiaries(BeneficiaryActionResult.DELETE_SUCCESS)
                is Result.Failure -> {
                    val errorCode = result.error.code
                    // Only the exact code "403" reloads the list with DELETE_ERROR feedback. Any
                    // other code, such as "500", shows the Error state.
                    if (errorCode == "403") {
                        loadBeneficiaries(BeneficiaryActionResult.DELETE_ERROR)
                    } else {
                        uiState.update { BeneficiariesState.Error }
                    }
                }
            }
        }
    }

    internal fun onBeneficiaryAddSuccess() {
        viewModelScope.launch {
            incrementOperationsCountUseCase.execute()
        }
    }

    internal fun selectBeneficiary(beneficiary: AccountUiModel.External) {
        // Outside Success the selection is ignored, but the analytics event below is still
        // tracked.
        val currentState = uiState.value as? BeneficiariesState.Success

        analyticsTracker.trackEvent(PaymentEventTag.BeneficiarySelectItem)

        if (currentState != null) {
            uiState.update {
                // Fields not passed, such as openDialog and beneficiaryActionResult, take their
                // constructor defaults instead of the current values.
                BeneficiariesState.Success(
                    beneficiaries = currentState.beneficiaries,
                    showModal = true,
                    selectedBeneficiary = beneficiary
                )
            }
        }
    }

    internal fun setSelectedBeneficiary(beneficiary: AccountUiModel.External, show: Boolean) {
        // openDialog is always true here, while show controls only the modal.
        val currentState = uiState.value as? BeneficiariesState.Success ?: return
        uiState.update {
            BeneficiariesState.Success(
                beneficiaries = currentState.beneficiaries,
                showModal = show,
                selectedBeneficiary = beneficiary,
                openDialog = true
            )
        }
    }

    internal fun onRefreshClicked() {
        analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryRefreshButton)
        // Only a Success state gets the refreshing flag; Loading, Empty and Error stay as they are
        // until the reload replaces them.
        uiState.update {
            (it as? BeneficiariesState.Success)?.copy(isRefreshing = true) ?: it
        }
        loadBeneficiaries(null)
    }

    internal fun resetSelectionState() {
        uiState.update {
            (it as? BeneficiariesState.Success)?.copy() ?: it
        }
        // The reload is what clears the selection: a successful load rebuilds Success with
        // showModal and openDialog false.
        loadBeneficiaries(null)
    }
}
