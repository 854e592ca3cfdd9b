/*
 * Describes a beneficiary with bank identifiers, optional label and bank name, and status.
 */
package com.webank.repo.payment.model

data class Beneficiary(
    val id: String,
    val name: String,
    val iban: String,
    val label: String?,
    val bic: String,
    val bankName: String?,
    val status: BeneficiaryStatus,
    val isFromBforBank: Boolean
)

/**
 * Returns a new instance in which every other field, including iban and bic, stays unchanged.
 */
fun Beneficiary.copyWithIdAndStatus(id: String, status: BeneficiaryStatus) = this.copy(
    id = id,
    status = status
)
