package com.webank.repo.payment.usecase

import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.repo.payment.repository.sensitive.SensitivePaymentRepository
import javax.inject.Inject

class GetEncryptedPayloadUseCase @Inject constructor(
    sensitivePaymentRepositoryImpl: SensitivePaymentRepositoryImpl
){
    /**
     * Exposes the implementation only through the SensitivePaymentRepository interface type.
     */
    val sensitivePaymentRepository: SensitivePaymentRepository= sensitivePaymentRepositoryImpl

    // The canonical (key-sorted) JSON of the fields, hashed: the value the SCA signs.
    operator fun invoke(fields: Map<String, String>): String =
        sensitivePaymentRepository.hashCanonicalJson(java.util.TreeMap(fields))

    // An already serialized payload, hashed the same way.
    operator fun invoke(json: String): String = sensitivePaymentRepository.hash(json)

}
