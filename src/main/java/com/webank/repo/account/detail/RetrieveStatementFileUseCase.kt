/*
 * Fetches a statement's PDF link from the remote account detail repository. It uses the account id
 * read from the secure store, and it fails before any remote call when no id is stored.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.StatementFile
import javax.inject.Inject

class RetrieveStatementFileUseCase @Inject constructor(
    private val remoteRepository: AccountDetailRemoteRepository,
    private val secureStore: StoreSecuredDataSource
) : BaseUseCase(), RetrieveStatementFile {

    // The account id kept in the secure store is used instead of the one passed in.
    override suspend fun retrieveStatementFile(
        accountId: String,
        month: String,
        year: String
    ): Result<StatementFile> {
        // The "account_id" key is read with a null default, so a missing entry yields null.
        val userId = secureStore.getString("account_id", null)

        return when {
            // When no id is stored, a Failure carrying userIdMissingError is returned.
            userId == null -> Result.Failure(userIdMissingError)
            else -> fetchStatementFile(userId, month, year)
        }
    }

    /**
     * This remote call takes the month before the year. Only pdfUrl is kept from its response.
     */
    private suspend fun fetchStatementFile(
        accountId: String,
        month: String,
        year: String
    ): Result<StatementFile> = remoteRepository.fetchStatementFile(accountId, month, year)
        .mapResult { StatementFile(it.pdfUrl) }

}
