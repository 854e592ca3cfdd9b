/*
 * Implements login by logging the client id and passing both credentials to ApiExecutor's Keycloak
 * token call inside safeApiCall on the injected dispatcher. The dispatcher defaults to
 * Dispatchers.Default.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Auth repository implementation
 *
 * @property api Api
 * @property dispatcher Coroutine dispatcher used to perform call
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : AuthRepository {
    companion object {
        const val TAG = "AuthRepositoryImpl"
    }

    override suspend fun login(clientId: String, clientSecret: String): ResultWrapper<KeycloakTokenResponse> {
        // The log line carries only the client id; the secret is left out of the message.
        LoggingService.writeLog(TAG, "login(clientId = $clientId)", EnumLogLevel.DEBUG)
        // Both credentials go unchanged to ApiExecutor; this class adds nothing beyond the log
        // line and the dispatcher handed to safeApiCall.
        return safeApiCall(dispatcher) { api.getKeycloakAccessToken(clientId, clientSecret) }
    }
}
