/*
 * Fetches the customer configuration by logging the call and delegating to ApiExecutor through
 * safeApiCall on the given dispatcher. The dispatcher defaults to Dispatchers.Default.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Customer Configuration repository implementation
 *
 * @property api Api
 */
@Singleton
class ConfigurationRepositoryImpl
    (
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ConfigurationRepository {
    // The log tag is an instance property, unlike the companion TAG constants in the other
    // repositories.
    private val logTag = "ConfigurationRepositoryImpl"

    override suspend fun getCustomerConfiguration(): ResultWrapper<CustomerConfiguration> {
        LoggingService.writeLog(logTag, "getCustomerConfiguration()", EnumLogLevel.DEBUG)
        // The request takes no arguments and nothing is cached here, so every call makes the same
        // ApiExecutor request again.
        return safeApiCall(dispatcher) { api.getCustomerConfiguration() }
    }
}
