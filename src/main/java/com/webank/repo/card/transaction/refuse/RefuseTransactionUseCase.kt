/*
 * Turns a transaction id into a refusal call on the remote repository and maps the response into a
 * TreatedTransaction. The class keeps no state beyond the repository.
 */
package com.webank.repo.card.transaction.refuse

import com.webank.core.model.Result
import com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository
import com.webank.data.card.transaction.refuse.RefuseTransactionRepository
import com.webank.domain.core.toDomain
import com.webank.repo.card.model.TreatedTransaction
import javax.inject.Inject

/**
 * Refuses a card payment waiting for 3-D Secure validation.
 */
class RefuseTransactionUseCase @Inject constructor(remoteRepository: RefuseTransactionRemoteRepository) {
    /**
     * Injected as the concrete remote class but held as the RefuseTransactionRepository interface,
     * so refuse reaches only the interface's members.
     */
    private val repository: RefuseTransactionRepository = remoteRepository

    suspend fun refuse(transactionId: String): Result<TreatedTransaction> =
        repository.refuseTransaction(transactionId) toDomain { TreatedTransaction(it.transactionId) }
}
