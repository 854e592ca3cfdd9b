/*
 * First deposit check results: minimum not reached, SUCCEED_MIN, or over the max, the threshold or
 * the balance.
 */
package com.webank.repo.savings.model

import androidx.annotation.Keep

@Keep
enum class SavingsFirstDepositValidityError {
    MINIMUM_AMOUNT_NOT_REACHED,
    SUCCEED_MIN,
    EXCEED_MAX,
    EXCEEDS_THRESHOLD,
    EXCEEDS_BALANCE
}
