/*
 * Validates a card transaction through the sensitive card API, using the caller's token as a
 * bearer credential, and the request manager wraps the reply in a Result.
 */
package com.webank.data.card.transaction.validate

import com.webank.data.card.RefuseOrValidateTransactionDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class ValidateTransactionRemoteRepository @Inject constructor(
    private val sensitiveCardApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager,
) : ValidateTransactionRepository {
    override suspend fun validateTransaction(
        transactionId: String,
        token: String,
    ): Result<RefuseOrValidateTransactionDto> {
        return apiRequestManager.readRestResponse("Validate_Transaction") {
            // Pass the raw token, because one that already starts with Bearer ends up prefixed
            // twice.
            sensitiveCardApiService.validateTransaction(transactionId,"Bearer "+token)
        }
    }

}
