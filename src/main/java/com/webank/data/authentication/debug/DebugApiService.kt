/*
 * Declares the Retrofit POST endpoint that logs in as another user in debug mode and returns
 * authentication information.
 */
package com.webank.data.authentication.debug

import com.webank.data.authentication.core.model.response.AuthenticationInformationDto
import com.webank.data.authentication.debug.model.SwitchUserRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface DebugApiService {

    @POST("debug/auth/users/login")
    suspend fun switchUser(
        @Body switchUserRequest: SwitchUserRequestDto,
    ): AuthenticationInformationDto
}
