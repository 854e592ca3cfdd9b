package com.webank.data.payment.repository

import com.webank.data.payment.model.BeneficiaryDto
import com.webank.data.payment.mock.isPaymentMockActive

/**
 * When the store's payment mock flag is on, the canned beneficiary request is sent and
 * beneficiaryId is ignored; the mapper casts every response to BeneficiaryDto.
 */
internal suspend fun PaymentRepositoryImpl.getBeneficiary(beneficiaryId: String) =
    apiRequester.request(
        url = "BENEFICIARY",
        request = if (storeDataSource.isPaymentMockActive())
            beneficiaryMockLambda
        else
            BeneficiaryByIdLambda(this, beneficiaryId),
        mapper = { BeneficiaryMappingLambda(it as BeneficiaryDto) }
    )
