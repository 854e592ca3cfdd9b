/*
 * Suspend lambda returning the mock beneficiary; getBeneficiary uses it while payment mocking is
 * active.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.beneficiary

internal val beneficiaryMockLambda = suspend { beneficiary }
