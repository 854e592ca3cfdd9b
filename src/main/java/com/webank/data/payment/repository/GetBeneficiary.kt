package com.webank.data.payment.repository

import com.webank.data.payment.mock.isPaymentMockActive

/**
 * The mock flag is checked on every call, and the mock branch ignores beneficiaryId.
 */
internal suspend fun PaymentRepositoryImpl.getBeneficiary(beneficiaryId: String) =
    apiRequester.request(
        key = "BENEFICIARY",
        serviceCall = if (isPaymentMockActive(storeDataSource))
            beneficiaryMockLambda
        else
            fetchBeneficiary(beneficiaryId),
        resultMapper = BeneficiaryResultMapper.instance
    )
