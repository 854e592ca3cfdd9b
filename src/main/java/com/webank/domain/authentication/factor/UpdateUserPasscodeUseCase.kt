package com.webank.domain.authentication.factor

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.domain.user.LocalUserRepository
import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

/**
 * Use case for updating the existing user's passcode
 *
 */
class UpdateUserPasscodeUseCase @Inject constructor(
    authenticationRepository: AuthenticationRepositoryImpl,
    private val localUserRepository: LocalUserRepository,
) {
    /**
     * Typed as the interface, so only AuthenticationRepository members are reachable from this
     * class.
     */
    private val authenticationRepository: AuthenticationRepository = authenticationRepository

    /**
     * Replaces the passcode of the user kept on this device, proving it with the old passcode,
     * the answer to a security question and the possession key.
     */
    suspend fun execute(
        passcode: String,
        newPasscode: String,
        securityQuestionId: String?,
        biometricsEnabled: Boolean
    ): Result<UserToken> = authenticationRepository.updateFactors(
        passcode = passcode,
        newPasscode = newPasscode,
        securityQuestionId = securityQuestionId,
        registerDevice = biometricsEnabled,
        includeSignature = true,
        deviceName = null
    )
}
