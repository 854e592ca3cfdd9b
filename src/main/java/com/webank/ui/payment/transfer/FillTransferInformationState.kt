/*
 * Models the fill-transfer screen as loading, error, or a success form that holds the accounts,
 * the typed amount and its validation result, scheduling inputs, the reason and a debtor balance
 * status.
 */
package com.webank.ui.payment.transfer

import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.DebtorBalanceStatus
import javax.annotation.concurrent.Immutable
import kotlin.ranges.LongRange

@Immutable
sealed class FillTransferInformationState {
    /**
     * The defaults describe an empty form that is not yet valid. isScheduledPaymentActivated and
     * allowedDatesRange have no default, so every caller must supply them.
     */
    data class Success(
        val debtorAccount: AccountUiModel.Internal,
        val creditorAccount: AccountUiModel,
        val isProgressionShort: Boolean,
        val isFormValid: Boolean = false,
        val amountValue: String = "",
        val amountState: AmountFieldState = AmountFieldState.Default,
        val isAmountFieldEditing: Boolean = false,
        val showDatePicker: Boolean = false,
        val date: String = "",
        val isScheduledPaymentActivated: Boolean,
        val isScheduled: Boolean = false,
        val allowedDatesRange: LongRange,
        val reason: Reason = Reason(),
        val debtorBalanceStatus: DebtorBalanceStatus = DebtorBalanceStatus.DEFAULT,
    ) : FillTransferInformationState()

    data object Error : FillTransferInformationState()

    data object Loading : FillTransferInformationState()
}
