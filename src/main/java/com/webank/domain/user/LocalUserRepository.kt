package com.webank.domain.user

import com.webank.utils.authentication.model.LocalUser

/**
 * Both getters are nullable, so callers must handle an absent user or user uuid.
 */
interface LocalUserRepository {
    fun getLocalUser(): LocalUser?
    fun setLocalUser(localUser: LocalUser)
    fun getUserUuid(): String?
    fun setUserUuid(uuid: String)

}
