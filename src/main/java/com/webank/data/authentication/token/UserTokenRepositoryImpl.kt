/*
 * Holds the current UserToken in memory and mirrors every save or clear into a StateFlow, so
 * observers see the latest token or null.
 */
package com.webank.data.authentication.token

import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.utils.authentication.model.UserToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserTokenRepositoryImpl @Inject constructor() : UserTokenRepository {

    private val _tokenFlow = MutableStateFlow<UserToken?>(null)
    override fun getTokenFlow(): StateFlow<UserToken?> = _tokenFlow

    /**
     * Read synchronously by getUserToken; the field starts as null, so a new process has no token
     * until one is saved.
     */
    private var userToken: UserToken? = null
    override fun getUserToken(): UserToken? = userToken

    override suspend fun clearUserToken() {
        userToken = null
        _tokenFlow.emit(value = null)
    }

    override suspend fun saveUserToken(userToken: UserToken) {
        this.userToken = userToken
        _tokenFlow.emit(value = userToken)
    }

}
