/*
 * Groups the signature-bearing calls with the helpers that build what gets signed: canonical
 * strings, serialization and encryption.
 */
package com.webank.repo.payment.repository.sensitive

import com.webank.core.model.Result
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.Transfer
import java.util.TreeMap

interface SensitivePaymentRepository {

    suspend fun confirmSensitiveTransfer(transferId: String, signature: String): Result<Transfer>
    suspend fun addBeneficiary(iban: String, signature: Map<String, String>): Result<Beneficiary>
    /**
     * Taking a TreeMap means the entries arrive already sorted by key.
     */
    fun toCanonicalString(map: TreeMap<*, *>): String
    fun serialize(value: Any): String
    fun encrypt(plainText: String): String

}
