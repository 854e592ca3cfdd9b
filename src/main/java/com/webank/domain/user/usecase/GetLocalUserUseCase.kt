/*
 * Returns the locally stored user from the local repository, which may be null.
 */
package com.webank.domain.user.usecase

import com.webank.domain.user.LocalUserRepository
import javax.inject.Inject

class GetLocalUserUseCase @Inject constructor(val repository: LocalUserRepository) {
    operator fun invoke() = repository.getLocalUser()
}
