/*
 * Wraps the list of recently paid beneficiaries as a single payload object.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class LastTransferBeneficiariesDto(
    val recentPayedBeneficiaries: List<LastTransferBeneficiaryDto>
)
