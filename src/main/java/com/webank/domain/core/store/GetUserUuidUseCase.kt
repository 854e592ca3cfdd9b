/*
 * Injectable class that keeps a LocalUserRepository privately and declares no members.
 */
package com.webank.domain.core.store

import com.webank.domain.user.LocalUserRepository
import javax.inject.Inject

class GetUserUuidUseCase @Inject constructor(
        private val localUserRepository: LocalUserRepository
)
