/*
 * Fetches the PDF link for one monthly savings statement from the savings repository. It answers
 * through the RetrieveStatementFile interface and keeps only the pdfUrl of the repository's
 * response.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.StatementFile
import javax.inject.Inject

class RetrieveSavingStatementFileUseCase @Inject constructor(
    savingsRepository: SavingsRepositoryImpl
): BaseUseCase(), RetrieveStatementFile {

    /**
     * The implementation is held under the SavingsRepository interface type, and the statement
     * request goes through it.
     */
    private val savingsRepository: SavingsRepository = savingsRepository

    // The repository takes the year before the month.
    override suspend fun retrieveStatementFile(
        accountId: String,
        month: String,
        year: String
    ): Result<StatementFile> = savingsRepository.getStatementFile(accountId, year, month)
        .mapResult { StatementFile(pdfUrl = it.pdfUrl) }

}
