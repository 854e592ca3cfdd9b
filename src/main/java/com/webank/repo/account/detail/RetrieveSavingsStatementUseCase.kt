/*
 * Loads the statement list of a savings account from the savings repository. Each entry is
 * converted into the domain Statement, and callers reach this through the RetrieveStatement
 * interface.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.Statement
import javax.inject.Inject

class RetrieveSavingsStatementUseCase @Inject constructor(
    savingsRepository: SavingsRepositoryImpl
): BaseUseCase(), RetrieveStatement {

    private val savingsRepository: SavingsRepository = savingsRepository

    /**
     * Each repository statement becomes one Statement with the same id, month, year and
     * urlRequestHash. List order is kept, and an empty list stays empty.
     */
    override suspend fun retrieveStatements(accountId: String): Result<List<Statement>> =
        savingsRepository.getStatement(accountId)
            .mapResult { statementList ->
                statementList.map { statement ->
                    statement.run {
                        Statement(
                            id = id,
                            month = month,
                            year = year,
                            urlRequestHash = urlRequestHash
                        )
                    }
                }
            }

}
