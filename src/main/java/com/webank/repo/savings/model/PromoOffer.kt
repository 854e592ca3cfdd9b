/*
 * Promotional offer terms kept as numbers, whereas Promotion holds the same fields as strings.
 */
package com.webank.repo.savings.model

import org.threeten.bp.LocalDate

data class PromoOffer(
    val boostedRateValue: Double,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val duration: Int,
    val thresholdAmount: Double,
)
