/*
 * Looks up the recovery security question ids, by email when one is given and otherwise by the
 * locally stored user uuid, then wraps the repository result's ids in SecurityQuestionIds.
 */
package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.recovery.models.GetSecurityQuestionsRequestDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import com.webank.domain.user.LocalUserRepository
import com.webank.repo.acquisition.recovery.models.SecurityQuestionIds
import javax.inject.Inject

class GetUserSecurityQuestionsUseCase @Inject constructor(
        recoveryRepositoryImpl: RecoveryRepositoryImpl,
        val localUserRepository: LocalUserRepository
) : BaseUseCase() {

    private val recoveryRepository: RecoveryRepository = recoveryRepositoryImpl

    suspend fun getSecurityQuestions(email: String?): Result<SecurityQuestionIds> {

        // A null and an empty email both take the uuid path.
        val result = if(email.isNullOrEmpty()) {
            // With no stored uuid it returns a Failure carrying userIdMissingError and makes no
            // repository call.
            val token = localUserRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)
            recoveryRepository.getUserSecurityQuestions(token)
        } else {
            val payload = GetSecurityQuestionsRequestDto(email)
            recoveryRepository.getUserSecurityQuestionByEmail(payload)
        }

        return result.convert {
            // The identity map builds a new list of the same ids in the same order.
            SecurityQuestionIds(it.securityQuestionIds.map { id -> id })
        }
    }
}
