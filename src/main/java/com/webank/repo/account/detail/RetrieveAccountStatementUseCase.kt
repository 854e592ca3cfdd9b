/*
 * Lists an account's statements by reading the account id kept in the secured store, fetching its
 * statements remotely and mapping each one into the domain Statement. retrieveStatements checks
 * for the stored id and passes it to the private fetch-and-map step.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.Statement
import javax.inject.Inject

class RetrieveAccountStatementUseCase @Inject constructor(
    private val accountDetailRemoteRepository: AccountDetailRemoteRepository,
    private val storeSecuredDataSource: StoreSecuredDataSource
) : BaseUseCase(), RetrieveStatement {
    override suspend fun retrieveStatements(accountId: String): Result<List<Statement>> {
        val accountIdStored = storeSecuredDataSource.getString("account_id", null)

        return if (accountIdStored != null) {
            retrieveStatement(accountId = accountIdStored)
        } else {
            // Without a stored id it fails with userIdMissingError and makes no request.
            return Result.Failure(userIdMissingError)
        }

    }

    private suspend fun retrieveStatement(accountId: String): Result<List<Statement>> {
        return accountDetailRemoteRepository.fetchStatements(accountId).mapResult {
            // An empty response becomes an empty list; otherwise each item is rebuilt in the same
            // order, with id, month, year and urlRequestHash passed by position, so they must
            // match Statement's constructor order.
            if (it.isEmpty()) {
                emptyList()
            } else {
                it.map { statement ->
                    Statement(statement.id, statement.month, statement.year, statement.urlRequestHash)
                }
            }
        }
    }
}
