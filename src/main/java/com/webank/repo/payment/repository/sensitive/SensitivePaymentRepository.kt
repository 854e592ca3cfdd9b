/*
 * Declares suspending, token-taking payment operations that return Result, plus synchronous
 * helpers that serialize values and hash JSON text.
 */
package com.webank.repo.payment.repository.sensitive

import com.webank.core.model.Result
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.Transfer
import java.util.TreeMap

interface SensitivePaymentRepository {

    suspend fun confirmSensitiveTransfer(token: String, requestJson: String): Result<Transfer>
    suspend fun addBeneficiary(token: String, fields: Map<String, String>): Result<Beneficiary>
    /**
     * Takes a TreeMap, so entries reach the hash in key-sorted order.
     */
    fun hashCanonicalJson(map: TreeMap<*, *>): String
    fun serialize(value: Any): String
    fun hash(json: String): String

}
