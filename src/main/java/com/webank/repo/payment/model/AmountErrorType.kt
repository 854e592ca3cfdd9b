/*
 * Reasons an amount is refused: below the minimum, above one of several balances, or UNKNOWN.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
enum class AmountErrorType {
    BELOW_MINIMUM_LIMIT,
    ABOVE_CURRENT_ACCOUNT_BALANCE,
    SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE,
    ABOVE_SAVING_MINIMUM_BALANCE_BALANCE,
    UNKNOWN
}
