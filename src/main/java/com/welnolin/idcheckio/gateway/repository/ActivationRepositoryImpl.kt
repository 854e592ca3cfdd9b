/*
 * Implements activation by logging the request's bundle id and delegating the network call to
 * ApiExecutor through safeApiCall on an injectable dispatcher. Dispatchers.Default is used when no
 * dispatcher is supplied.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.activation.ActivationRequest
import com.welnolin.idcheckio.gateway.model.response.ActivationResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Activation repository implementation
 *
 * @property api Api
 * @property dispatcher Coroutine dispatcher used to perform call
 */
@Singleton
class ActivationRepositoryImpl @Inject constructor(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ActivationRepository {
    companion object {
        const val TAG = "ActivationRepositoryImpl"
    }

    override suspend fun activate(activationRequest: ActivationRequest): ResultWrapper<ActivationResponse> {
        // Only the bundle id goes into the debug log, not the rest of the request.
        LoggingService.writeLog(TAG, "activate(activationRequest = ${activationRequest.bundleId})", EnumLogLevel.DEBUG)
        // The call is passed to safeApiCall as a lambda together with the dispatcher, so the
        // ApiExecutor call and its outcome come back to the caller as a ResultWrapper.
        return safeApiCall(dispatcher) { api.activate(activationRequest) }
    }
}
