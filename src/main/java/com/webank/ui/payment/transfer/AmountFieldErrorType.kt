package com.webank.ui.payment.transfer

/** Why the amount field is in error, one to one with the domain's AmountErrorType. */
enum class AmountFieldErrorType {
    BELOW_MINIMUM_LIMIT,
    ABOVE_CURRENT_ACCOUNT_BALANCE,
    SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE,
    ABOVE_SAVING_MINIMUM_BALANCE_BALANCE,
    UNKNOWN,
}
