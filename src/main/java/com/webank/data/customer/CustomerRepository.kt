/*
 * Contract for customer data access: reading personal details and sending token-guarded changes,
 * each returning a Result that wraps CustomerDto.
 */
package com.webank.data.customer

import com.webank.utils.model.Result

interface CustomerRepository {
    suspend fun getPersonalDetails(customerId: String): Result<CustomerDto>

    suspend fun patchSCAData(
        scaToken: String,
        customerId: String,
        request: PatchSCARequestDto,
    ): Result<CustomerDto>
}
