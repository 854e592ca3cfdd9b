package com.webank.ui.payment.transfer

import androidx.annotation.StringRes
import com.bforbank.android.R

/** Why the amount field is in error, one to one with the domain's AmountErrorType. */
enum class AmountFieldErrorType(@StringRes val messageRes: Int) {
    BELOW_MINIMUM_LIMIT(R.string.transfer_amount_error_below_minimum_limit),
    ABOVE_CURRENT_ACCOUNT_BALANCE(R.string.transfer_amount_error_above_current_account_balance),
    SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE(R.string.transfer_amount_error_scheduled_above_current_account_balance),
    ABOVE_SAVING_MINIMUM_BALANCE_BALANCE(R.string.transfer_amount_error_above_saving_minimum_balance),
    UNKNOWN(R.string.transfer_amount_error_unknown),
}
