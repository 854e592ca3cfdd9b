/*
 * Stores one optional local user and one optional token string on the device.
 */
package com.webank.domain.user

import com.webank.utils.authentication.model.LocalUser

interface LocalUserRepository {
    fun getLocalUser(): LocalUser?
    fun setLocalUser(localUser: LocalUser)
    fun getToken(): String?
    fun setToken(token: String)

}
