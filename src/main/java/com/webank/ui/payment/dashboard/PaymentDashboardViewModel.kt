/*
 * Loads the payment dashboard and exposes it through dashboardState. Construction records the
 * dashboard screen with the analytics tracker and starts the first load, and
 * getPaymentDashboardState can be called again to reload. Each load resets the state to Loading
 * and resolves the current internal account. It then fetches the dashboard content and picks one
 * final state from the beneficiary result and the account.
 */
package com.webank.ui.payment.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.core.model.Result
import com.webank.repo.payment.usecase.GetInternalAccountsUseCase
import com.webank.repo.payment.usecase.GetPaymentDashboardContentUseCase
import com.webank.ui.payment.accounts.mapper.findCurrentAccount
import com.webank.ui.payment.accounts.mapper.toUiModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentDashboardViewModel @Inject constructor(
    private val getPaymentDashboardContentUseCase: GetPaymentDashboardContentUseCase,
    private val internalAccountsUseCase: GetInternalAccountsUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * Set on every load from the internal accounts result. It is null when that call fails or no
     * current account is found, which forces the Error state.
     */
    var currentAccount: AccountUiModel.Internal? = null
        private set
    /**
     * Single-shot event carrying the content's shouldShowInAppReviewUseCase flag. It is posted
     * only when at least one beneficiary was returned.
     */
    val scheduledTransfersEvent = SingleLiveEvent<Boolean>()
    val dashboardState = MutableStateFlow<PaymentDashboardState>(PaymentDashboardState.Loading())

    init {
        analyticsTracker.trackScreen(PaymentScreenTag.Dashboard)
        getPaymentDashboardState()
    }

    fun getPaymentDashboardState() {
        viewModelScope.launch {
            // Loading() uses its defaults, so both feature flags read false until the content
            // arrives.
            dashboardState.update { PaymentDashboardState.Loading() }
            currentAccount = getCurrentAccount()
            val dashboardContent = getPaymentDashboardContentUseCase.getDashboardContent()
            val recentBeneficiariesResult = dashboardContent.beneficiariesResult
            val isMandateActivated = dashboardContent.isMandateFeatureActivated
            val isScheduledTransfersActive = dashboardContent.isScheduledTransfersActive

            // Both conditions must hold. For example, if the beneficiaries call succeeds but no
            // current account is found, the state becomes Error, still carrying the fetched
            // feature flags.
            if (recentBeneficiariesResult is Result.Success && currentAccount != null) {
                recentBeneficiariesResult.data?.let { beneficiaries ->
                    if (beneficiaries.isNotEmpty()) {
                        scheduledTransfersEvent.value = dashboardContent.shouldShowInAppReviewUseCase
                        dashboardState.update {
                            PaymentDashboardState.LastTransferBeneficiaries(
                                isMandateActivated,
                                isScheduledTransfersActive,
                                beneficiaries,
                            )
                        }
                    } else {
                        dashboardState.update {
                            PaymentDashboardState.NoLastTransferBeneficiary(
                                isMandateActivated,
                                isScheduledTransfersActive,
                            )
                        }
                    }
                }
            } else {
                dashboardState.update {
                    PaymentDashboardState.Error(
                        isMandateActivated,
                        isScheduledTransfersActive,
                    )
                }
            }
        }
    }

    /**
     * Maps the internal accounts result to the UI model of the account that findCurrentAccount
     * selects. Any non-success result gives null rather than an error.
     */
    private suspend fun getCurrentAccount(): AccountUiModel.Internal? {
        val result = internalAccountsUseCase()

        return when (result) {
            is Result.Success -> result.data.findCurrentAccount()?.toUiModel()
            else -> null
        }
    }
}
