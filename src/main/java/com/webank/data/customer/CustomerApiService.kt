/*
 * Retrofit interface for two customer endpoints: a GET that reads personal details and a PATCH
 * under sensitive-actions that sends a request body with a jwtSecurityScheme header. Both decode
 * the response into CustomerDto.
 */
package com.webank.data.customer

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface CustomerApiService {
    @GET("v1/customer/{customerId}/personal-details")
    suspend fun getPersonalDetails(@Path("customerId") customerId: String): CustomerDto

    @PATCH("v1/sensitive-actions/customer/{customerId}")
    suspend fun patchSCAData(
        @Header("jwtSecurityScheme") scaToken: String,
        @Path("customerId") customerId: String,
        @Body request: PatchSCARequestDto,
    ): CustomerDto
}
