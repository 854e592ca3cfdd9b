/*
 * Declares the Retrofit endpoints for device registration, login, token refresh, factor updates,
 * sensitive-action authorization and redirect cookies. Each method is a suspending POST whose
 * request DTO becomes the body, so it must be called from a coroutine. The four endpoints that
 * return AuthenticationInformationDto feed toUserToken to produce a UserToken.
 */
package com.webank.data.authentication.core

import com.webank.data.authentication.core.model.request.AuthenticateRequestDto
import com.webank.data.authentication.core.model.request.CookiesRequestDto
import com.webank.data.authentication.core.model.request.DeviceRegistrationRequestDto
import com.webank.data.authentication.core.model.request.LoginRequestDto
import com.webank.data.authentication.core.model.request.RefreshTokenRequestDto
import com.webank.data.authentication.core.model.request.UpdateFactorsRequestDto
import com.webank.data.authentication.core.model.response.AuthenticationInformationDto
import com.webank.data.authentication.core.model.response.AuthenticationResponseDto
import com.webank.data.authentication.core.model.response.CookiesDto
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApiService {

    /**
     * Returns AuthenticationResponseDto rather than token information, so its result does not go
     * through toUserToken.
     */
    @POST("auth/users/sca/sensitive-actions")
    suspend fun authenticate(@Body authenticateRequestDto: AuthenticateRequestDto): AuthenticationResponseDto

    @POST("auth/users/sca/login")
    suspend fun loginUser(@Body loginUserRequest: LoginRequestDto): AuthenticationInformationDto

    @POST("auth/users/sca/refresh-token")
    suspend fun refreshToken(@Body refreshToken: RefreshTokenRequestDto): AuthenticationInformationDto

    @POST("auth/users/sca/register")
    suspend fun registerUser(@Body registerUserRequest: DeviceRegistrationRequestDto): AuthenticationInformationDto

    @POST("auth/users/sca/factor-update")
    suspend fun updateFactors(@Body updateFactorsRequest: UpdateFactorsRequestDto): AuthenticationInformationDto

    /**
     * Lies outside the auth/users/sca path, and its body carries the access token and URL itself.
     */
    @POST("users/temporary/redirect")
    suspend fun getCookies(@Body cookiesRequestDto: CookiesRequestDto): CookiesDto
}
