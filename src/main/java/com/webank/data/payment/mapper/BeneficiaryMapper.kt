/*
 * Converts a beneficiary DTO into the repository model and derives its status enum and a bank flag
 * from the BIC.
 */
package com.webank.data.payment.mapper

import com.webank.data.payment.model.BeneficiaryDto
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.BeneficiaryStatus

/**
 * A status that is null or names no entry becomes UNKNOWN. A BIC is 8 or 11 characters, so the
 * prefix check plus length ≤ 11 accepts both forms.
 */
fun BeneficiaryDto.toBeneficiary(): Beneficiary {
    return Beneficiary(
        id = this.id,
        name = this.name,
        iban = this.iban,
        label = this.label,
        bic = this.bic,
        bankName = this.bankName,
        status = this.status?.let {
            BeneficiaryStatus.entries.find { status -> status.name == it }
        } ?: BeneficiaryStatus.UNKNOWN,
        isFromBforBank = bic.startsWith("BFBKFRP1") && bic.length <= 11
    )
}
