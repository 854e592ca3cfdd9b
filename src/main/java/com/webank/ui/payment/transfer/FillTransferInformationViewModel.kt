/*
 * Checks the amount typed into a transfer form and keeps the screen's state in a StateFlow,
 * sending analytics events along the way. validateAmount turns the Success state's amount and
 * debtor account into a repository AmountState, then maps that onto the UI's AmountFieldState.
 * onAmountFieldEditingChanged passes that result to isFormValid and debtorBalanceStatus and writes
 * one updated Success copy into uiState. A feature flag collected at construction keeps
 * scheduledPaymentActive current, and the edit handler does nothing until uiState holds a Success
 * value.
 */
package com.webank.ui.payment.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.payment.model.AmountErrorType
import com.webank.repo.payment.model.AmountState
import com.webank.repo.payment.usecase.GetAllowedDateRangeUseCase
import com.webank.repo.payment.usecase.GetAmountStateUseCase
import com.webank.ui.payment.common.DebtorBalanceStatus
import com.webank.ui.payment.common.FieldState
import com.webank.ui.payment.transfer.AmountFieldErrorType.ABOVE_CURRENT_ACCOUNT_BALANCE
import com.webank.ui.payment.transfer.AmountFieldErrorType.ABOVE_SAVING_MINIMUM_BALANCE_BALANCE
import com.webank.ui.payment.transfer.AmountFieldErrorType.BELOW_MINIMUM_LIMIT
import com.webank.ui.payment.transfer.AmountFieldErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE
import com.webank.ui.payment.transfer.AmountFieldErrorType.UNKNOWN
import com.webank.ui.payment.workflow.model.TransferUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the ViewModel, and it owns the flag collection and the screen state for the
 * lifetime of viewModelScope.
 */
@HiltViewModel
class FillTransferInformationViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    private val allowedDateRangeUseCase: GetAllowedDateRangeUseCase,
    private val amountStateUseCase: GetAmountStateUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
) : ViewModel() {

    /**
     * Holds false until the feature flag flow emits its first value, so readers see scheduling as
     * off before then.
     */
    val scheduledPaymentActive = MutableStateFlow(false)
    /**
     * Starts as Loading; onAmountFieldEditingChanged returns early until some caller places a
     * Success state here.
     */
    val uiState = MutableStateFlow<FillTransferInformationState>(
        FillTransferInformationState.Loading,
    )
    var selectedTransfer: TransferUiModel? = null

    init {
        // The collection runs until viewModelScope is cancelled, so each later flag emission
        // overwrites scheduledPaymentActive.
        viewModelScope.launch {
            featureFlagUseCase.getFeatureFlag("IS_SCHEDULED_PAYMENT_ACTIVE")
                .collect { isScheduledPaymentActive ->
                    this@FillTransferInformationViewModel.scheduledPaymentActive.value = isScheduledPaymentActive
                }
        }
        // The screen view is tracked once for each ViewModel instance, when it is created.
        analyticsTracker.trackScreen(PaymentScreenTag.Transfer)
    }

    /**
     * Only the two immediate-payment balance errors count as a classic shortfall; every other
     * state, Valid, Default and the other errors included, falls through to the scheduled check.
     */
    fun debtorBalanceStatus(amountState: AmountFieldState): DebtorBalanceStatus {
        if (amountState is AmountFieldState.Error &&
            (amountState.errorType == ABOVE_SAVING_MINIMUM_BALANCE_BALANCE ||
                amountState.errorType == ABOVE_CURRENT_ACCOUNT_BALANCE)
        ) {
            return DebtorBalanceStatus.INSUFFICIENT_FOR_CLASSIC_PAYMENT
        }
        // Picks the scheduled-specific status by comparing with a newly built Error value rather
        // than by a type check.
        return if (amountState == AmountFieldState.Error(SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE)) {
            DebtorBalanceStatus.INSUFFICIENT_FOR_SCHEDULED_PAYMENT
        } else {
            DebtorBalanceStatus.DEFAULT
        }
    }

    // A scheduled payment may exceed the current balance; it is still a valid form.
    fun isFormValid(amountState: AmountFieldState, reasonFieldState: FieldState): Boolean =
        (amountState == AmountFieldState.Valid ||
            amountState == AmountFieldState.Error(SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE)) &&
            reasonFieldState != FieldState.INVALID

    private fun isBelowMinAmount(amount: String): Boolean {
        // Non-numeric input throws here; inside validateAmount's runCatching that turns into the
        // unknown error, so "abc" ends as Error(UNKNOWN).
        val amountAsDouble = amount.toDoubleOrNull()
            ?: throw Exception("amount casted to double cannot be null when calling isBelowMinAmount")
        return amountAsDouble < 1.0
    }

    /**
     * Builds the field state from scratch out of the given snapshot and does not change uiState
     * itself.
     */
    fun validateAmount(stateSuccess: FillTransferInformationState.Success): AmountFieldState {
        val isCslAccount = stateSuccess.debtorAccount.isCSL
        // Either balance may be null and is passed to isAboveBalance unchanged.
        val debtorAccountAvailableBalance = stateSuccess.debtorAccount.balance?.amount
        val debtorAccountMinimumBalance = stateSuccess.debtorAccount.minimumBalance?.amount
        val currentAmountValue = stateSuccess.amountValue

        // Any failure while evaluating the amount ends up as an unknown error below.
        val amountState =
            runCatching {
                // The order of these branches matters, because each branch assumes the earlier
                // ones failed: "0" or "0.00" gives Default, "0.5" gives BELOW_MINIMUM_LIMIT, and
                // only amounts of at least 1.0 reach the balance check.
                when {
                    currentAmountValue.isEmpty() || currentAmountValue.toDoubleOrNull() == 0.0 -> {
                        AmountState.Default
                    }

                    // The strict less-than means exactly "1" passes this check.
                    isBelowMinAmount(currentAmountValue) -> {
                        AmountState.Error(AmountErrorType.BELOW_MINIMUM_LIMIT)
                    }

                    GetAmountStateUseCase.isAboveBalance(
                        currentAmountValue,
                        debtorAccountAvailableBalance,
                        debtorAccountMinimumBalance,
                    ) -> {
                        when {
                            // Scheduling is checked before the account type, so a scheduled
                            // transfer from a CSL account that exceeds the balance gets the
                            // scheduled error, not the savings one.
                            stateSuccess.isScheduled -> {
                                AmountState.Error(AmountErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE)
                            }

                            isCslAccount -> {
                                AmountState.Error(AmountErrorType.ABOVE_SAVING_MINIMUM_BALANCE_BALANCE)
                            }

                            else -> {
                                AmountState.Error(AmountErrorType.ABOVE_CURRENT_ACCOUNT_BALANCE)
                            }
                        }
                    }

                    // This branch is reached only after the three branches above have not matched.
                    currentAmountValue.isNotEmpty() &&
                        currentAmountValue.toDoubleOrNull() != 0.0 &&
                        !isBelowMinAmount(currentAmountValue) &&
                        !GetAmountStateUseCase.isAboveBalance(
                            currentAmountValue,
                            debtorAccountAvailableBalance,
                            debtorAccountMinimumBalance,
                        ) -> {
                        AmountState.Valid
                    }

                    else -> {
                        AmountState.Error(AmountErrorType.UNKNOWN)
                    }
                }
            }.getOrNull()

        // Each repository error type maps to the UI error of the same name, and a null result from
        // a caught failure also becomes UNKNOWN.
        return when (amountState) {
            is AmountState.Error ->
                when (amountState.errorType) {
                    AmountErrorType.ABOVE_CURRENT_ACCOUNT_BALANCE -> {
                        AmountFieldState.Error(ABOVE_CURRENT_ACCOUNT_BALANCE)
                    }

                    AmountErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE -> {
                        AmountFieldState.Error(SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE)
                    }

                    AmountErrorType.BELOW_MINIMUM_LIMIT -> {
                        AmountFieldState.Error(BELOW_MINIMUM_LIMIT)
                    }

                    AmountErrorType.ABOVE_SAVING_MINIMUM_BALANCE_BALANCE -> {
                        AmountFieldState.Error(ABOVE_SAVING_MINIMUM_BALANCE_BALANCE)
                    }

                    AmountErrorType.UNKNOWN -> {
                        AmountFieldState.Error(UNKNOWN)
                    }
                }

            AmountState.Valid -> {
                AmountFieldState.Valid
            }

            AmountState.Default -> {
                AmountFieldState.Default
            }

            null -> {
                AmountFieldState.Error(UNKNOWN)
            }
        }
    }

    /**
     * The amount is checked again on every focus change, whether editing starts or stops.
     */
    fun onAmountFieldEditingChanged(isEditing: Boolean) {
        // The function returns without doing anything unless the current state is Success.
        val stateSuccess = uiState.value as? FillTransferInformationState.Success ?: return
        val reasonFieldState = stateSuccess.reason.state
        val amountState = validateAmount(stateSuccess)
        // The new state is a copy of the snapshot read at entry, not of the lambda's current
        // value, with the validation result and the editing flag written in.
        uiState.update {
            stateSuccess.copy(
                isFormValid = isFormValid(amountState, reasonFieldState),
                amountState = amountState,
                isAmountFieldEditing = isEditing,
                debtorBalanceStatus = debtorBalanceStatus(amountState),
            )
        }
        // Analytics are sent only when editing ends, and only for a non-blank amount, which is
        // sent as the raw text.
        if (!isEditing) {
            val amount = stateSuccess.amountValue
            if (amount.isNotBlank()) {
                analyticsTracker.trackEvent(PaymentEventTag.TransferAmount(amount), null)
                // This is the amount state just computed by validateAmount above.
                val previousAmountState = amountState
                // An amount error adds a second event, chosen by error type. Valid and Default add
                // nothing beyond the amount event.
                if (previousAmountState is AmountFieldState.Error) {
                    when (previousAmountState.errorType) {
                        BELOW_MINIMUM_LIMIT -> {
                            analyticsTracker.trackEvent(PaymentEventTag.TransferErrorAmountLessThanMin, null)
                        }

                        ABOVE_CURRENT_ACCOUNT_BALANCE -> {
                            analyticsTracker.trackEvent(PaymentEventTag.TransferErrorAmountBelowBalance, null)
                        }

                        SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE -> {
                            analyticsTracker.trackEvent(PaymentEventTag.ScheduledTransferInfoAmountBelowBalance, null)
                        }

                        ABOVE_SAVING_MINIMUM_BALANCE_BALANCE -> {
                            analyticsTracker.trackEvent(PaymentEventTag.TransferErrorAmountLessThanMin, null)
                        }

                        // An unknown error adds no extra event.
                        UNKNOWN -> Unit
                    }
                }
            }
        }
    }
}
