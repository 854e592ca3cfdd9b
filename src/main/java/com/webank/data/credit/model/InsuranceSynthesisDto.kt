/*
 * Immutable summary of one insurance contract: dates, code and currency stay unparsed nullable
 * strings, while both payment amounts are required doubles.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

/**
 * Kept through code shrinking, so members keep their names.
 */
@Keep
data class InsuranceSynthesisDto(
    val contractNumber: String,
    val code: String?,
    val formula: String,
    val option: List<String>?,
    val coverage: String,
    val startEffectiveDate: String?,
    val currency: String?,
    val regularPaymentAmount: Double,
    val annualCotisation: Double,
    val regularPaymentFrequency: String,
    val nextDebitDate: String?,
    val contractTerminationDate: String?,
    val contractRenewedDate: String?,
)
