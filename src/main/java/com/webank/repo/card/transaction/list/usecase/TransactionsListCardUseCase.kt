/*
 * Loads the current user's card transactions: the locally stored user UUID selects whose
 * transactions the remote repository fetches, and TransactionListMapper turns that result into the
 * domain type.
 */
package com.webank.repo.card.transaction.list.usecase

import com.webank.core.model.Result
import com.webank.data.card.transaction.list.TransactionCardRemoteRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomain
import com.webank.domain.user.LocalUserRepository
import com.webank.repo.card.model.TransactionResponse
import javax.inject.Inject

internal class TransactionsListCardUseCase @Inject constructor(
        private val transactionRepository: TransactionCardRemoteRepository,
        private val userRepository: LocalUserRepository
) : BaseUseCase() {

    suspend fun listTransactions(): Result<TransactionResponse> {
        // A missing UUID returns a failure with userIdMissingError at once, so the remote fetch is
        // never made without a user.
        val userUuid: String = userRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)
        return transactionRepository.fetchTransaction(userUuid) toDomain TransactionListMapper
    }

}
