/*
 * Looks up the user through the remote repository and passes its success or error result back
 * unchanged.
 */
package com.webank.domain.user.usecase

import com.webank.data.user.UserRepositoryImpl
import com.webank.domain.user.LocalUserRepository
import com.webank.domain.user.UserRepository
import com.webank.core.model.Result
import com.webank.domain.user.models.UserFound
import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    userRepository: UserRepositoryImpl,
    val localUserRepository: LocalUserRepository
) {
    /**
     * Holds the injected implementation typed as the interface, so only its declared methods are
     * reachable.
     */
    private val userRepository: UserRepository = userRepository

    suspend operator fun invoke(): Result<UserFound> = userRepository.findUser()
}
