package com.webank.data.savings.models

import androidx.annotation.Keep

/**
 * Only interestAmount and its date are required; boosted and total values are nullable, and dates
 * stay raw strings.
 */
@Keep
class SavingAccountInterestsDto(
    /** the account id */
    val id: String,

    /** the current interest on net amount */
    val interestAmount: Double,

    /**the settlement date of the current interest on net amount  */
    val interestCapitalisationDate: String,

    /**  the current interest on increased net amount  */
    val boostedInterestAmount: Double?,

    /**  the settlement date of the current interest on increased net amount  */
    val boostedInterestCapitalisationDate: String?,

    /**  the sum of all interests generated on this account */
    val totalInterestAmount: Double?
)
