/*
 * Declares a Retrofit GET that returns a JWT for one user, with the UUID in the path and
 * jsonResponse sent as a query parameter.
 */
package com.webank.data.authentication.debug

import com.webank.data.authentication.debug.model.JwtTokenDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface JwtTokenApiService {

    @GET("jwt-tokens/{userUuid}")
    suspend fun provideToken(
        @Path("userUuid") userUuid: String,
        @Query("jsonResponse") jsonResponse: Boolean,
    ): JwtTokenDto
}
