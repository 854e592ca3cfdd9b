/*
 * Declares storage for the user token, readable as a StateFlow or a snapshot, with suspending save
 * and clear.
 */
package com.webank.domain.authentication.token

import com.webank.utils.authentication.model.UserToken
import kotlinx.coroutines.flow.StateFlow

interface UserTokenRepository {
    fun getTokenFlow(): StateFlow<UserToken?>
    fun getUserToken(): UserToken?
    suspend fun saveUserToken(userToken: UserToken)
    suspend fun clearUserToken()
}
