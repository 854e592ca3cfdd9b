/*
 * Creates a user through the remote repository and, on success, stores the returned uuid locally,
 * returning the repository result unchanged.
 */
package com.webank.domain.user.usecase

import com.webank.data.user.UserRepositoryImpl
import com.webank.domain.user.LocalUserRepository
import com.webank.domain.user.UserRepository
import com.webank.core.model.Result
import com.webank.domain.user.models.UserCreated
import javax.inject.Inject

class CreateUserUseCase @Inject constructor(
    userRepository: UserRepositoryImpl,
    private val localUserRepository: LocalUserRepository
) {
    /**
     * The injected implementation is held under the UserRepository interface type, so only
     * interface members are called.
     */
    private val userRepository: UserRepository = userRepository

    /**
     * Creates the user and keeps its uuid on this device.
     */
    suspend operator fun invoke(email: String, offerType: String?): Result<UserCreated> =
        userRepository.createUser(email, offerType).also {
            // The uuid is saved only for Result.Success; any other result is passed through with
            // nothing stored.
            if (it is Result.Success) localUserRepository.setUserUuid(it.data.userUuid)
        }

    /**
     * Writes a uuid straight to local storage without creating a user.
     */
    fun saveUuid(uuid: String) = localUserRepository.setUserUuid(uuid)
}
