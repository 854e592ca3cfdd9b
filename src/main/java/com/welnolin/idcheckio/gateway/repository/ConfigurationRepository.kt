/*
 * Declares the suspending fetch of the customer configuration, returned inside a ResultWrapper.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.CustomerConfiguration
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

interface ConfigurationRepository {
    suspend fun getCustomerConfiguration(): ResultWrapper<CustomerConfiguration>
}
