/*
 * Declares two consent endpoints as suspending Retrofit calls: a GET fetching consent info by TPP
 * id, and a PATCH sending a JSON status body.
 */
package com.webank.data.account.tpp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface TPPConsentApiService {

    @GET("v1/consents/{tppId}/info")
    suspend fun retrieveTPPInformation(@Path("tppId") tppId: String): TPPConsentDto

    @Headers("Content-Type: application/json")
    @PATCH("v1/consents/{consentId}")
    suspend fun updateTPPStatus(
        @Path("consentId") consentId: String,
        @Body status: TPPConsentStatusRequest
    ): TPPConsentStatusDto
}
