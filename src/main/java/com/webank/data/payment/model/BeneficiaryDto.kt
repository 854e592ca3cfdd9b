/*
 * One saved beneficiary with IBAN and BIC; label, bank name, status and type may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class BeneficiaryDto(
    val id: String,
    val name: String,
    val iban: String,
    val label: String?,
    val bic: String,
    val bankName: String?,
    val status: String?,
    val type: String?,
)
