/*
 * Carries only the id of a deleted beneficiary.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class DeletedBeneficiaryDto(
    val beneficiaryId : String
)
