/*
 * Declares the Retrofit endpoints for creating, looking up and email-verifying a user; each call
 * suspends and returns a parsed response DTO.
 */
package com.webank.data.user

import com.webank.data.user.model.request.CreateUserRequestDto
import com.webank.data.user.model.request.GetUserRequestDto
import com.webank.data.user.model.request.TokenRequestDto
import com.webank.data.user.model.response.UserCreatedResponseDto
import com.webank.data.user.model.response.UserFoundResponseDto
import com.webank.data.user.model.response.VerifiedUserEmailDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApiService {

    @POST("users")
    suspend fun createUser(@Body createUserRequestDto: CreateUserRequestDto): UserCreatedResponseDto

    /**
     * Lookup uses POST, with the token, device id and key sent in the body rather than in the
     * path.
     */
    @POST("users/get")
    suspend fun getUser(@Body getUserRequestDto: GetUserRequestDto): UserFoundResponseDto

    /**
     * The userUuid argument fills the {userUuid} path segment, and the token goes in the body.
     */
    @POST("users/{userUuid}/email-verification")
    suspend fun verifyUserEmail(
        @Body tokenRequestDto: TokenRequestDto,
        @Path("userUuid") userUuid: String,
    ): VerifiedUserEmailDto
}
