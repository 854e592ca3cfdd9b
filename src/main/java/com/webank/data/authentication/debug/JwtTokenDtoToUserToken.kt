package com.webank.data.authentication.debug

import com.webank.data.authentication.debug.model.JwtTokenDto
import com.webank.utils.authentication.model.UserToken

private fun JwtTokenDto.jwtTokenDtoToUserToken(): UserToken {
    return UserToken(
        restToken = token,
        refreshToken = "",
        tokenExpirationTimeInMilliSecond = 5000,
        websocketConnectionToken = token,
        scheme = "Bearer",
        email = "debug.user@mail.example",
        id = "",
    )
}
