package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.recovery.models.VerifySecurityQuestionsAnswerRecoveryRequestDto
import com.webank.data.recovery.models.VerifySecurityQuestionsRecoveryRequestDto
import com.webank.data.recovery.models.VerifySecurityQuestionsRequestDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.user.LocalUserRepository
import com.webank.repo.acquisition.recovery.models.VerifySecurityQuestionResponse
import javax.inject.Inject

class VerifyUserSecurityQuestionsUseCase @Inject constructor(
    recoveryRepository: RecoveryRepositoryImpl,
    private val localUserRepository: LocalUserRepository,
) : BaseUseCase() {
    private val recoveryRepository: RecoveryRepository = recoveryRepository

    /**
     * A non-empty recovery token goes through the recovery endpoint. Otherwise the locally stored
     * token is sent as the user id.
     */
    suspend fun verifySecurityQuestions(
        recoveryToken: String?,
        securityQuestionId: String,
        answer: String,
    ): Result<VerifySecurityQuestionResponse> {
        // Without a recovery token the locally stored user is verified instead
        val result = if (recoveryToken.isNullOrEmpty()) {
            // A null stored token ends here with userIdMissingError before any repository call. An empty
            // recoveryToken counts as absent, the same as null.
            val userId = localUserRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)
            recoveryRepository.verifyUserSecurityQuestions(
                userId,
                VerifySecurityQuestionsRequestDto(
                    questionId = securityQuestionId,
                    answer = answer,
                ),
            )
        } else {
            // recoveryToken is smart-cast to non-null here because isNullOrEmpty returned false.
            recoveryRepository.verifyUserSecurityQuestionsRecovery(
                VerifySecurityQuestionsRecoveryRequestDto(
                    email = recoveryToken,
                    securityQuestionDto = VerifySecurityQuestionsAnswerRecoveryRequestDto(
                        questionId = securityQuestionId,
                        answer = answer,
                    ),
                ),
            )
        }
        // Both repository calls yield the same result type, so one mapping covers both paths.
        return when (result) {
            is com.webank.utils.model.Result.Success -> result.data.let {
                Result.Success(
                    data = VerifySecurityQuestionResponse(
                        correctAnswer = true,
                        updateToken = it.knowledgeToken,
                        userUuid = it.userUuid,
                    ),
                )
            }
            // Forbidden means a wrong answer, reported as an unverified success
            is com.webank.utils.model.Result.Failure -> if (result.error.code == 403.toString()) {
                // updateToken and userUuid are left out and take the defaults
                // VerifySecurityQuestionResponse declares. Check correctAnswer before reading them.
                Result.Success(
                    data = VerifySecurityQuestionResponse(
                        correctAnswer = false,
                    ),
                )
            } else {
                // Failures other than 403 stay failures with the original error.
                Result.Failure(result.error)
            }
        }
    }
}
