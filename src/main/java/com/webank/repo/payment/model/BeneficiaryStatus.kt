/*
 * Beneficiary states: VALIDATED, PENDING or UNKNOWN, kept by @Keep.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
enum class BeneficiaryStatus {
    VALIDATED,
    PENDING,
    UNKNOWN
}
