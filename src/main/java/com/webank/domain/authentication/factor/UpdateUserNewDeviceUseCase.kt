package com.webank.domain.authentication.factor

import com.webank.core.model.Result
import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.domain.user.LocalUserRepository
import com.webank.utils.authentication.model.LocalUser
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

/**
 * Use case for authenticating the user with a passcode on a new device and
 * storing the resulting local user and token.
 *
 */
class UpdateUserNewDeviceUseCase @Inject constructor(
    authenticationRepository: AuthenticationRepositoryImpl,
    private val localUserRepository: LocalUserRepository,
    private val userTokenRepository: UserTokenRepository,
) {
    /**
     * Typed as the interface, so only AuthenticationRepository members are reachable from this
     * class.
     */
    private val authenticationRepository: AuthenticationRepository = authenticationRepository

    suspend fun execute(
        username: String,
        passcode: String?,
        deviceBinding: String?,
        deviceId: String?,
        rememberDevice: Boolean
    ): Result<UserToken> {
        // The repository's Result is returned as is; apply only adds side effects on success.
        // The passcode is the knowledge factor and deviceBinding the identification factor; the
        // non-null device name makes the new device's public keys go with the request.
        // updateFactors reads the stored user id, so it is saved first.
        localUserRepository.setUserUuid(username)
        return authenticationRepository.updateFactors(
            passcode = passcode.orEmpty(),
            newPasscode = null,
            securityQuestionId = deviceBinding,
            registerDevice = rememberDevice,
            includeSignature = false,
            deviceName = deviceId ?: username
        ).apply {
            // On failure nothing more is stored, so any local user and user token already saved
            // stay as they were.
            if (this is Result.Success) {
                // The local user comes from the email in the returned token, not from the entered
                // username.
                localUserRepository.setLocalUser(LocalUser(data.userEmail))
                userTokenRepository.saveUserToken(data)
            }
        }
    }
}
