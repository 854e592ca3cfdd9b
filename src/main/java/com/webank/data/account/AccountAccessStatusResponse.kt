/*
 * Enum of account access states, read as the status in CustomerAccessDto.
 */
package com.webank.data.account

import androidx.annotation.Keep

@Keep
enum class AccountAccessStatusResponse {
    AWAITING_PAYMENT,
    ACTIVE,
    UNKNOWN
}
