package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.domain.core.mapper.StatementFile

/**
 * Contract for fetching one statement file of an account, selected by month and year.
 */
interface RetrieveStatementFile {

    suspend fun retrieveStatementFile(
        accountId: String,
        month: String,
        year: String
    ): Result<StatementFile>

}
