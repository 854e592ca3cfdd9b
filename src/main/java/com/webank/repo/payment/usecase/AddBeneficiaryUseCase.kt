/*
 * Adds a beneficiary by passing both arguments unchanged, in order, to
 * SensitivePaymentRepository.addBeneficiary, whose first parameter is iban and second the
 * signature map.
 */
package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.repo.payment.repository.sensitive.SensitivePaymentRepository
import javax.inject.Inject

class AddBeneficiaryUseCase @Inject constructor(
    sensitivePaymentRepositoryImpl: SensitivePaymentRepositoryImpl
) {
    val sensitivePaymentRepository: SensitivePaymentRepository = sensitivePaymentRepositoryImpl

    suspend operator fun invoke(token: String, fields: Map<String, String>) =
        sensitivePaymentRepository.addBeneficiary(token, fields)
}
