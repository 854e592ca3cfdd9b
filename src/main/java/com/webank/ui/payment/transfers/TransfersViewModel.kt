/*
 * Backs the transfers screen, holding mandates, tomorrow's scheduled transfers and a feature-flag
 * switch in one `uiState` flow. Mandates always load on creation; scheduled transfers load only
 * while the remote flag reports true. Paging shares `currentCursor`: the first-page load requests
 * with null and stores the returned cursor, and each later load-more request sends that cursor and
 * stores the next one. Each section changes its own field through `update`, so the two loads never
 * overwrite each other's results.
 */
package com.webank.ui.payment.transfers

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.payment.usecase.GetMandatesUseCase
import com.webank.repo.payment.usecase.GetTransfersUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.ui.payment.transfers.mapper.toScheduledTransferUiList
import com.webank.ui.payment.transfers.scheduledtransfers.ScheduledTransfersState
import com.webank.ui.payment.transfers.uimodel.MandateUi
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TransfersViewModel @Inject constructor(
    private val getMandatesUseCase: GetMandatesUseCase,
    private val getTransfersUseCase: GetTransfersUseCase,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

    /**
     * Null until a scheduled-transfers page succeeds; a null cursor asks for the first page.
     */
    private var currentCursor: String? = null
    /**
     * Mandates start as Loading because `init` fetches them at once, while scheduled transfers
     * stay Idle until the flag turns on.
     */
    val uiState = MutableStateFlow(
        TransfersState(
            mandatesState = MandatesState.Loading,
            scheduledTransfersState = ScheduledTransfersState.Idle,
            isScheduledTransfersFeatureActive = false,
        )
    )

    init {
        analyticsTracker.trackScreen(PaymentScreenTag.TransfersScreen)
        viewModelScope.launch {
            // Runs for every flag emission: each true value reloads the first page, replacing any
            // appended pages, while false only hides the section and leaves
            // `scheduledTransfersState` unchanged.
            getFeatureFlagUseCase.getFeatureFlag("IS_SCHEDULED_TRANSFERS_FLAG_ACTIVE").collect { isActive ->
                uiState.update { it.copy(isScheduledTransfersFeatureActive = isActive) }
                if (isActive) loadScheduledTransfers()
            }
        }
        // Starts in parallel with the flag collection and does not depend on the flag.
        loadMandates()
    }

    fun loadMandates() {
        // Set before launching, so a retry shows Loading at once instead of the previous Error.
        uiState.update { it.copy(mandatesState = MandatesState.Loading) }
        viewModelScope.launch {
            when (val result = getMandatesUseCase.getMandates()) {
                is Result.Success -> {
                    // An empty result still yields Success with an empty list, and the event then
                    // reports "0".
                    val mandates = result.data.map { mandate ->
                        MandateUi(
                            uniqueReference = mandate.uniqueReference,
                            creditorName = mandate.creditorName,
                            status = mandate.status,
                        )
                    }
                    uiState.update { it.copy(mandatesState = MandatesState.Success(mandates)) }
                    analyticsTracker.trackEvent(PaymentEventTag.TransfersMandatesDisplay(mandates.size.toString()))
                }
                is Result.Failure -> {
                    // Failure replaces any previously shown mandates with Error.
                    uiState.update { it.copy(mandatesState = MandatesState.Error) }
                }
            }
        }
    }

    fun loadScheduledTransfers() {
        uiState.update { it.copy(scheduledTransfersState = ScheduledTransfersState.Loading) }
        viewModelScope.launch {
            // Always fetches the first page, whatever cursor earlier loads stored.
            when (val result = getTransfersUseCase.getTomorrowsScheduledTransfers(null)) {
                is Result.Success -> {
                    val payments = result.data.payments.toScheduledTransferUiList()
                    val hasNext = result.data.page.hasNext
                    uiState.update {
                        it.copy(
                            scheduledTransfersState = ScheduledTransfersState.Success(
                                scheduledPayments = payments,
                                hasNext = hasNext,
                            )
                        )
                    }
                    // Stored only after the state update, so the next page request continues
                    // from this cursor.
                    currentCursor = result.data.page.cursor
                    analyticsTracker.trackEvent(
                        PaymentEventTag.TransfersScheduledTransfersDisplay(payments.size.toString()),
                    )
                }
                is Result.Failure -> {
                    uiState.update { it.copy(scheduledTransfersState = ScheduledTransfersState.Error) }
                }
            }
        }
    }

    // Appends the next page of scheduled transfers to the already loaded ones.
    fun loadMoreScheduledTransfers(loadedState: ScheduledTransfersState.Success) {
        // No Loading state is set, so the current list stays visible while the next page is
        // fetched.
        viewModelScope.launch {
            // If no first page has succeeded, the cursor is still null and the first page is
            // requested again and appended.
            when (val result = getTransfersUseCase.getTomorrowsScheduledTransfers(currentCursor)) {
                is Result.Success -> {
                    // Builds on the state passed in rather than the current `uiState`; for
                    // example, 10 loaded items plus a 5-item page give 15 items.
                    val items = loadedState.scheduledPayments.toMutableList()
                    items.addAll(result.data.payments.toScheduledTransferUiList())
                    val hasNext = result.data.page.hasNext
                    uiState.update {
                        it.copy(
                            scheduledTransfersState = ScheduledTransfersState.Success(
                                scheduledPayments = items,
                                hasNext = hasNext
                            )
                        )
                    }
                    // Advances only on success, so after a failure a retry asks for the same page.
                    currentCursor = result.data.page.cursor
                    // Reports the cumulative count (15 in the example), whereas the first load
                    // reports that page's size.
                    analyticsTracker.trackEvent(
                        PaymentEventTag.TransfersScheduledTransfersDisplay(
                            numberOfScheduledTransfers = items.size.toString()
                        )
                    )
                }

                is Result.Failure -> {
                    // Replaces the whole Success state, so already loaded items are no longer
                    // shown.
                    uiState.update { it.copy(scheduledTransfersState = ScheduledTransfersState.Error) }
                }
            }
        }
    }
}
