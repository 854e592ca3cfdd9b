/*
 * Instant payment eligibility flag, mutable and false unless set.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class InstantPaymentEligibilityDto(
    var isEligible: Boolean =  false
)
