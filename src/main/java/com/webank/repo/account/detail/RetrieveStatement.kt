/*
 * Contract for loading an account's statements as a Result-wrapped list.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.domain.core.mapper.Statement

interface RetrieveStatement {

    suspend fun retrieveStatements(accountId: String): Result<List<Statement>>

}
