/*
 * Builds the domain InstantPaymentEligibility from a DTO by copying its isEligible flag, returning
 * it as Any?.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.InstantPaymentEligibilityDto
import com.webank.repo.payment.model.InstantPaymentEligibility

internal object InstantPaymentEligibilityMappingLambda : (InstantPaymentEligibilityDto) -> Any? {
    override fun invoke(dto: InstantPaymentEligibilityDto): Any? =
        InstantPaymentEligibility(isEligible = dto.isEligible)
}
