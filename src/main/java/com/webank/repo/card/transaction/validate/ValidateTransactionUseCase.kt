package com.webank.repo.card.transaction.validate

import com.webank.core.model.Result
import com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository
import com.webank.data.card.transaction.validate.ValidateTransactionRepository
import com.webank.domain.core.toDomain
import com.webank.repo.card.model.TreatedTransaction
import javax.inject.Inject

/**
 * Validates a card payment waiting for 3-D Secure validation, with the action token of the SCA.
 */
class ValidateTransactionUseCase @Inject constructor(remoteRepository: ValidateTransactionRemoteRepository) {
    private val repository: ValidateTransactionRepository = remoteRepository

    suspend fun validate(transactionId: String, token: String): Result<TreatedTransaction> =
        repository.validateTransaction(transactionId, token) toDomain { TreatedTransaction(it.transactionId) }
}
