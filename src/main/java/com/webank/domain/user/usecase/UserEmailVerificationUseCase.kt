/*
 * Sends an email verification token to the remote repository and returns its result without
 * changing it.
 */
package com.webank.domain.user.usecase

import com.webank.data.user.UserRepositoryImpl
import com.webank.domain.user.UserRepository
import com.webank.core.model.Result
import com.webank.domain.user.models.UserEmailVerified
import javax.inject.Inject

class UserEmailVerificationUseCase @Inject constructor(
    userRepository: UserRepositoryImpl
) {
    /**
     * Narrows the injected implementation to the UserRepository interface for the single call
     * below.
     */
    private val userRepository: UserRepository = userRepository

    suspend operator fun invoke(token: String): Result<UserEmailVerified> = userRepository.verifyEmail(token)
}
