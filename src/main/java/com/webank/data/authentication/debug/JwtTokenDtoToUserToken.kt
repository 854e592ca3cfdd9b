/*
 * Builds a Bearer UserToken from a JWT, using the token as both the access and ID token and
 * filling the other fields with fixed values.
 */
package com.webank.data.authentication.debug

import com.webank.data.authentication.debug.model.JwtTokenDto
import com.webank.utils.authentication.model.UserToken

private fun JwtTokenDto.jwtTokenDtoToUserToken(): UserToken {
    return UserToken(
        accessToken = token,
        deviceId = "",
        expiresIn = 5000,
        refreshToken = "",
        tokenType = "Bearer",
        userEmail = "debug.user@mail.example",
        idToken = token,
    )
}
