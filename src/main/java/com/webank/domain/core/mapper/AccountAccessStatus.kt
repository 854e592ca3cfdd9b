/*
 * Five account access states, UNKNOWN among them, kept through shrinking by @Keep.
 */
package com.webank.domain.core.mapper

import androidx.annotation.Keep

@Keep
enum class AccountAccessStatus {
    ACTIVE,
    AWAITING_PAYMENT,
    ORDERED,
    CANCELLED,
    UNKNOWN
}
