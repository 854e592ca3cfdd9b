/*
 * Fetches a JWT for the given user UUID from the token endpoint, asking for a JSON response.
 */
package com.webank.data.authentication.debug

import com.webank.data.authentication.debug.model.JwtTokenDto

private suspend fun DebugRepositoryImpl.fetchJwtToken(
    userUuid: String,
): JwtTokenDto {
    return jwtTokenApiService.provideToken(
        userUuid = userUuid,
        jsonResponse = true,
    )
}
