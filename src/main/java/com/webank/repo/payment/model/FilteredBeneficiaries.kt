/*
 * Holds beneficiaries in two separate lists, one pending and one validated.
 */
package com.webank.repo.payment.model

data class FilteredBeneficiaries(
    val pending: List<Beneficiary>,
    val validated: List<Beneficiary>
)
