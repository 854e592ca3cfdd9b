/*
 * Gets an access token with client credentials, then posts event logs with it, turning each
 * network result into a Result. login decrypts a client id and secret for the current Idcheckio
 * environment and asks the API for a Keycloak access token. sendEventLog takes a token string,
 * such as the one login returns. Both run the API call through safeApiCall on the injected
 * dispatcher, which is IO by default.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.event.EventLog
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.security.ValueDecrypter
import com.welnolin.idcheckio.sdk.utils.LogConstants
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

private const val logTag = "EventRepositoryImpl"

@Singleton
class EventRepositoryImpl (
    private val api: ApiExecutor,
    private val dispatcher : CoroutineDispatcher = Dispatchers.IO
): EventRepository {

    override suspend fun login(): Result {
        val valueDecrypter = ValueDecrypter()
        val environment = Idcheckio.environment

        // One key and one IV from LogConstants, both chosen by environment, decrypt both the id
        // and the secret.
        val deobfuscateKey = LogConstants.getDeobfuscateKey(environment)
        val clientId = valueDecrypter.decrypt(
            LogConstants.getLoggingId(environment),
            deobfuscateKey,
            LogConstants.getLoggingIv(environment)
        )
        val clientSecret = valueDecrypter.decrypt(
            LogConstants.getLoggingSecret(environment),
            deobfuscateKey,
            LogConstants.getLoggingIv(environment)
        )

        // Every ResultWrapper other than Success becomes Result.KO, so callers get no error
        // detail.
        return when (val response = safeApiCall(dispatcher){ api.getKeycloakAccessToken(clientId, clientSecret) }) {
            is ResultWrapper.Success -> {
                Result.OK(response.value.accessToken)
            }
            else -> {
                Result.KO
            }
        }
    }

    override suspend fun sendEventLog(eventLog: EventLog, token: String): Result {
        // The whole event is written to the debug log.
        LoggingService.writeLog(logTag,"sendEventLog(eventLog = $eventLog)", EnumLogLevel.DEBUG)
        // The token goes in as "Bearer <token>".
        return when (val response = safeApiCall(dispatcher) { api.sendEventLog(eventLog, "Bearer $token") }) {
            is ResultWrapper.Success -> Result.OK()
            else -> Result.KO
        }
    }

}
