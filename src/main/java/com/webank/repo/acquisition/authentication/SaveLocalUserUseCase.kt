/*
 * Persists a LocalUser by handing it to the local user repository; saveUser is not a suspend
 * function, so it runs synchronously.
 */
package com.webank.repo.acquisition.authentication

import com.webank.domain.core.BaseUseCase
import com.webank.domain.user.LocalUserRepository
import com.webank.utils.authentication.model.LocalUser
import javax.inject.Inject

class SaveLocalUserUseCase @Inject constructor(
    private val repository: LocalUserRepository,
) : BaseUseCase() {

    fun saveUser(user: LocalUser) {
        repository.setLocalUser(localUser = user)
    }
}
