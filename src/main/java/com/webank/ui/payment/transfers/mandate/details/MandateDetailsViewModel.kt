/*
 * Fetches one mandate by id when the view model is created and publishes the result as a single
 * screen state. The init block raises the loading flags, calls the repository in viewModelScope,
 * clears the flags, then stores a success or error status. combine merges that status with the
 * loading flag into mandateDetailsState.
 */
package com.webank.ui.payment.transfers.mandate.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.repo.payment.usecase.GetMandateByIdUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MandateDetailsViewModel @Inject constructor(
    private val getMandateByIdUseCase: GetMandateByIdUseCase,
    private val appLogger: AppLogger,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    /**
     * Read once at construction; the fetch below needs it to be non-null.
     */
    private val mandateDetailsArg = savedStateHandle.get<String>("mandate_details_arg")

    private val statusFlow: MutableStateFlow<GetMandateDetailsStatus> =
        MutableStateFlow(GetMandateDetailsStatus.DefaultGetMandateDetails)
    private val screenLoadingFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * The eager start keeps this collecting from construction, so MandateDetailsState() is shown
     * only until combine emits.
     */
    val mandateDetailsState: StateFlow<MandateDetailsState> =
        combine(
            statusFlow,
            screenLoadingFlow,
        ) { status, isScreenLoading ->
            MandateDetailsState(
                getMandateDetailsStatus = status,
                isScreenLoading = isScreenLoading
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = MandateDetailsState()
        )

    init {
        incrementLoading()
        screenLoadingFlow.value = true
        val getMandateDetails = viewModelScope.launch {
            val detailsResponse =
                getMandateByIdUseCase.paymentRepository.getMandateById(mandateId = mandateDetailsArg!!)
            // Loading is cleared before the status is set, so one combined state can briefly show
            // not-loading with the old status.
            decrementLoading()
            screenLoadingFlow.value = false
            when (detailsResponse) {
                is Result.Failure -> {
                    statusFlow.value = GetMandateDetailsStatus.ErrorGetMandateDetails
                    appLogger.logThrowable(
                        logTagOf(this@MandateDetailsViewModel),
                        detailsResponse.error
                    )
                }

                is Result.Success -> {
                    statusFlow.value =
                        GetMandateDetailsStatus.SuccessGetMandateDetails(detailsResponse.data)
                }
            }
        }
        // A non-null cause covers both a thrown exception and cancellation, such as when
        // viewModelScope is cancelled as the view model is cleared.
        getMandateDetails.invokeOnCompletion { throwable ->
            if (throwable != null) {
                appLogger.logError(logTagOf(this@MandateDetailsViewModel), throwable)
            }
        }
    }
}
