package com.webank.domain.authentication.factor

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.domain.user.LocalUserRepository
import javax.inject.Inject

/**
 * Use case for updating the existing user's passcode
 *
 */
internal class UpdateUserPasscodeUseCase @Inject constructor(
    authenticationRepository: AuthenticationRepositoryImpl,
    private val localUserRepository: LocalUserRepository,
) {
    /**
     * Typed as the interface, so only AuthenticationRepository members are reachable from this
     * class.
     */
    private val authenticationRepository: AuthenticationRepository = authenticationRepository
}
