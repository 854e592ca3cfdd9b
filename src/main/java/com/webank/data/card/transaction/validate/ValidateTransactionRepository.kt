/*
 * Contract for validating a transaction by id, which also needs a token from the caller.
 */
package com.webank.data.card.transaction.validate

import com.webank.data.card.RefuseOrValidateTransactionDto
import com.webank.utils.model.Result

interface ValidateTransactionRepository {
    suspend fun validateTransaction(transactionId:String,token : String) : Result<RefuseOrValidateTransactionDto>
}
