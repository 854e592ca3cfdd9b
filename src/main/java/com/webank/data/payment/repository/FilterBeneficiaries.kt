/*
 * Splits beneficiary DTOs into pending and validated groups by comparing their status strings, and
 * maps each match to a domain beneficiary while keeping the input order.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toBeneficiary
import com.webank.data.payment.model.BeneficiaryDto
import com.webank.repo.payment.model.BeneficiaryStatus
import com.webank.repo.payment.model.FilteredBeneficiaries

internal fun filterBeneficiaries(list: List<BeneficiaryDto>): FilteredBeneficiaries {
    val pendingBeneficiaries = list.filter {
        // PENDING and INITIATED both count as pending, while any status other than these and
        // VALIDATED lands in neither group.
        it.status == BeneficiaryStatus.PENDING.name ||
                it.status == "INITIATED"
    }.map {
        it.toBeneficiary()
    }
    val validatedBeneficiaries = list.filter {
        it.status == "VALIDATED"
    }.map {
        it.toBeneficiary()
    }
    return FilteredBeneficiaries(pendingBeneficiaries, validatedBeneficiaries)
}
