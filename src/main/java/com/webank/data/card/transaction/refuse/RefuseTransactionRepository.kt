/*
 * Contract for refusing a card transaction by id, returning the server's reply as a Result.
 */
package com.webank.data.card.transaction.refuse

import com.webank.data.card.RefuseOrValidateTransactionDto
import com.webank.utils.model.Result

interface RefuseTransactionRepository {

    suspend fun refuseTransaction(transactionId: String): Result<RefuseOrValidateTransactionDto>
}
