/*
 * Converts the token payload from the login, refresh, registration and factor-update calls into
 * the UserToken model, copying each field by name unchanged.
 */
package com.webank.data.authentication.core.mapper

import com.webank.data.authentication.core.model.response.AuthenticationInformationDto
import com.webank.utils.authentication.model.UserToken

fun AuthenticationInformationDto.toUserToken(): UserToken {
    return UserToken(
        accessToken = accessToken,
        deviceId = deviceId,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        tokenType = tokenType,
        userEmail = userEmail,
        idToken = idToken
    )
}
