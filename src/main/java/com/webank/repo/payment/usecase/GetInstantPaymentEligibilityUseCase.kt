/*
 * Checks instant payment eligibility by passing the request to
 * PaymentRepository.checkInstantPaymentEligibility and returning its Result.
 */
package com.webank.repo.payment.usecase

import com.webank.repo.payment.model.InstantPaymentEligibilityRequest
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

class GetInstantPaymentEligibilityUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl
) : BaseUseCase() {
    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    /**
     * The method is named rather than invoke, so callers must call getInstantPaymentEligibility
     * explicitly; nothing from BaseUseCase is used here.
     */
    suspend fun getInstantPaymentEligibility(request: InstantPaymentEligibilityRequest) =
        paymentRepository.checkInstantPaymentEligibility(request)
}
