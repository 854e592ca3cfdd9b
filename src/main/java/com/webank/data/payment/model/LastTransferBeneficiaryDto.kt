/*
 * Pairs one beneficiary with its last payment date, kept as a plain string.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class LastTransferBeneficiaryDto(
    val beneficiary: BeneficiaryDto,
    val lastPaymentDate: String
)
