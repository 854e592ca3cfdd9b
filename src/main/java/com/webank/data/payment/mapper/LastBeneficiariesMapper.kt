/*
 * Unwraps each recent-payment entry to its beneficiary, keeping the server's order.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.LastTransferBeneficiariesDto
import com.webank.repo.payment.model.Beneficiary

fun LastTransferBeneficiariesDto.toLastBeneficiaries(): List<Beneficiary> =
    recentPayedBeneficiaries.map {
        it.beneficiary.toBeneficiary()
    }
