/*
 * Carries only the identifier of a beneficiary that was deleted, nothing else.
 */
package com.webank.repo.payment.model

data class DeletedBeneficiary (
    val beneficiaryId: String
)
