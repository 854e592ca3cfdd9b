/*
 * Returns the instantPaymentEligibility mock instead of calling the remote eligibility service.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.instantPaymentEligibility

internal class InstantPaymentEligibilityMockLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? = instantPaymentEligibility
}
