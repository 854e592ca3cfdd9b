/*
 * Holds a savings account's interest figures: standard and boosted interest amounts, each with an
 * optional capitalisation date, plus a total.
 */
package com.webank.repo.savings.model

import org.threeten.bp.LocalDate

data class AccountInterest(
    val id: String,
    val interestAmount: Double,
    val interestCapitalisationDate: LocalDate?,
    val boostedInterestAmount: Double,
    val boostedInterestCapitalisationDate: LocalDate?,
    val totalInterestAmount: Double,
) {
    companion object {
        /**
         * Placeholder with an empty id, zero amounts and null dates.
         */
        val EMPTY = AccountInterest(
            id = "",
            interestAmount = 0.0,
            interestCapitalisationDate = null,
            boostedInterestAmount = 0.0,
            boostedInterestCapitalisationDate = null,
            totalInterestAmount = 0.0,
        )
    }
}
