/*
 * Implements CustomerRepository by passing each Retrofit call as a lambda to
 * ApiRequestManager.readRestResponse, which runs it and wraps the outcome in a Result. Both
 * methods use the same request name, "CUSTOMER".
 */
package com.webank.data.customer

import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result
import javax.inject.Inject

class CustomerRemoteRepository @Inject constructor(
    private val requestManager: ApiRequestManager,
    private val apiService: CustomerApiService,
) : CustomerRepository {

    override suspend fun getPersonalDetails(customerId: String): Result<CustomerDto> =
        requestManager.readRestResponse(
            requestName = "CUSTOMER",
            call = { apiService.getPersonalDetails(customerId = customerId) })

    /**
     * Forwards the token unchanged as the jwtSecurityScheme header and adds no checks of its own,
     * so callers must supply a valid token.
     */
    override suspend fun patchSCAData(
        scaToken: String,
        customerId: String,
        request: PatchSCARequestDto,
    ): Result<CustomerDto> {
        return requestManager.readRestResponse(
            requestName = "CUSTOMER",
            call = { apiService.patchSCAData(scaToken, customerId, request) })
    }
}
