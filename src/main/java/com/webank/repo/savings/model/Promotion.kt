/*
 * Promotion terms held as strings with optional dates; the no-argument constructor yields empty
 * strings and null dates.
 */
package com.webank.repo.savings.model

import org.threeten.bp.LocalDate

data class Promotion(
    val boostedRateValue: String,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val duration: String,
    val thresholdAmount: String,
) {
    constructor() : this("", null, null, "", "")
}
