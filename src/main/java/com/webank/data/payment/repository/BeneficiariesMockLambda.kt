/*
 * Suspend lambda that returns the mock beneficiaries value each time it is invoked.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.beneficiaries

internal val beneficiariesMockLambda = suspend { beneficiaries }
