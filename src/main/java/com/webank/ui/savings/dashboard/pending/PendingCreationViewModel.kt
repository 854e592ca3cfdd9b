/*
 * Loads the wording for a savings product whose creation is pending and exposes it as screen
 * state. Route arguments supply the product type and the rate, and init triggers one load. On
 * failure the load publishes Error; on success it tracks the home screen, reads the product-list
 * flag and publishes Success. The single MutableStateFlow starts at Loading and is exposed to
 * outside code only through the read-only stateFlow.
 */
package com.webank.ui.savings.dashboard.pending

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.model.wording.PendingProductWording
import com.webank.repo.savings.usecase.GetPendingProductWordingUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
import com.webank.ui.commun.accountdetail.formatRate
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PendingCreationViewModel @Inject constructor(
    private val getPendingProductWordingUseCase: GetPendingProductWordingUseCase,
    private val isSavingsProductListEnabledUseCase: IsSavingsProductListEnabledUseCase,
    val navigator: Navigator,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(analyticsTracker) {
    /**
     * This navigation argument is read once at construction, and a missing or non-numeric value
     * yields no rate rather than an error.
     */
    private val rate: String? = savedStateHandle["rate"]
    private val productType: String? = savedStateHandle["type"]

    private val state = MutableStateFlow<PendingCreationState>(PendingCreationState.Loading)
    val stateFlow: StateFlow<PendingCreationState> = state.asStateFlow()
    init {
        showHomeWithPendingWording()
    }

    fun showHomeWithPendingWording() {
        // Matches the enum by exact name and falls back to CSL when the argument is null or
        // unknown; for example, lowercase "csl" also falls back.
        val productTypeSelected =
            SavingsProductType.entries.firstOrNull { it.name == productType } ?: SavingsProductType.CSL

        viewModelScope.launch {
            val pendingProductWording = getPendingProductWordingUseCase(productTypeSelected)
            decrementLoading()
            when (pendingProductWording) {
                is Result.Failure -> {
                    state.value = PendingCreationState.Error
                }

                is Result.Success -> {
                    trackScreen(SavingScreenTag.HomePage)
                    // A rate argument of "3.5" becomes 3.5 here, while "abc" becomes null and
                    // later an empty rate string.
                    onPendingProductWordingSuccess(pendingProductWording.data, rate?.toDoubleOrNull())
                }
            }
        }
    }

    private suspend fun onPendingProductWordingSuccess(
        pendingProductWording: PendingProductWording,
        rate: Double?
    ) {
        // This call suspends inside the same coroutine, so Success is published only after the
        // flag is known.
        val isSavingProductListEnabled = isSavingsProductListEnabledUseCase()
        val formattedRate = rate?.let { formatRate(it, appendSeparator = true) }.orEmpty()

        val status = PendingCreationStatus(
            title = pendingProductWording.title,
            waitTitle = pendingProductWording.waitTitle,
            description = pendingProductWording.description,
            rate = formattedRate,
            isEnabled = isSavingProductListEnabled
        )
        state.update {
            PendingCreationState.Success(status)
        }
    }

}
