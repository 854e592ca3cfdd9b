/*
 * Sends a savings account notice version through the repository's transfer confirmation call and
 * replaces any returned value with Unit.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.mapResult
import javax.inject.Inject

class SendNoticeVersionUseCase @Inject constructor(
    repository: SavingsRepositoryImpl
) {
    private val repository: SavingsRepository = repository

    /**
     * The notice version is the only argument passed to confirmSavingsTransfer.
     */
    suspend fun sendNoticeVersion(noticeVersion: Int): Result<Unit> =
        repository.confirmSavingsTransfer(savingsAccountNoticeVersion = noticeVersion).mapResult { Unit }
}
