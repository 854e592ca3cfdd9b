/*
 * A basic rate with an optional promotion and standard-rate date; the no-argument constructor
 * leaves both null.
 */
package com.webank.repo.savings.model

import org.threeten.bp.LocalDate

data class SavingOffer(
    val basicRate: String,
    val promotion: Promotion?,
    val standardRateDate: LocalDate?,
) {
    constructor() : this("", null, null)
}
