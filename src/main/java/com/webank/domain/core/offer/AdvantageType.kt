/*
 * Advantage kinds that toOffer looks up by the name of each DTO iconType.
 */
package com.webank.domain.core.offer

import androidx.annotation.Keep

@Keep
enum class AdvantageType {
    CARD, INSURANCE, REAL_TIME_OPERATIONS, ANNUAL_SUMMARY, REAL_TIME_TRANSFERS, SINGLE_WITHDRAWAL,
    MULTIPLE_WITHDRAWALS, SEPA_PAYMENTS, OTHER_PAYMENTS
}
