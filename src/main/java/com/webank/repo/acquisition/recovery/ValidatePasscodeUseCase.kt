/*
 * Checks a passcode through the recovery repository and converts the data-layer Result into the
 * core Result type. On success, three tokens are copied into ValidatePasscodeResponse. On failure,
 * codes 403 and 404 are rewritten to one code so callers can tell a rejected passcode apart from
 * other errors, and every other error is passed on as it is.
 */
package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.recovery.models.ValidatePasscodeRequestDto
import com.webank.domain.core.BaseUseCase
import com.webank.repo.acquisition.recovery.models.ValidatePasscodeResponse
import javax.inject.Inject

class ValidatePasscodeUseCase @Inject constructor(
    recoveryRepository: RecoveryRepositoryImpl,
) : BaseUseCase() {
    private val recoveryRepository: RecoveryRepository = recoveryRepository

    /**
     * The userUuid argument is sent in the request's email field. Error codes are strings, so they
     * are compared with "403" and "404".
     */
    suspend fun validatePasscode(
        passcode: String,
        userUuid: String,
    ): Result<ValidatePasscodeResponse> =
        when (
            val result =
                recoveryRepository.validatePasscode(
                    ValidatePasscodeRequestDto(
                        passcode = passcode,
                        email = userUuid,
                    ),
                )
        ) {
            is com.webank.utils.model.Result.Success ->
                result.data
                    .let {
                        // userUuid in the response is read from the repository's reply, not from
                        // the argument.
                        Result.Success(
                            data =
                                ValidatePasscodeResponse(
                                    userUuid = it.userUuid,
                                    knowledgeToken = it.knowledgeToken,
                                    identificationToken = it.identificationToken,
                                ),
                        )
                    }

            is com.webank.utils.model.Result.Failure ->
                // Forbidden or not found means the passcode was rejected
                if (result.error.code == 403.toString() || result.error.code == 404.toString()
                ) {
                    // For example, code "404" becomes "PASSCODE_NOT_VALIDATED", and copy keeps the
                    // error's other fields.
                    Result.Failure(
                        result.error.copy(
                            code = "PASSCODE_NOT_VALIDATED",
                        ),
                    )
                } else {
                    // Any other code, such as "500", reaches the caller unchanged.
                    Result.Failure(result.error)
                }
        }
}
