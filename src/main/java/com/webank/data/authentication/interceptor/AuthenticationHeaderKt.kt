/*
 * Builds a header value from a user token as its token type, a space, then its access token.
 */
package com.webank.data.authentication.interceptor

import com.webank.utils.authentication.model.UserToken

fun UserToken.toAuthenticationHeader(): AuthenticationHeader {
    return AuthenticationHeader(
        value = "${tokenType} $accessToken"
    )
}
