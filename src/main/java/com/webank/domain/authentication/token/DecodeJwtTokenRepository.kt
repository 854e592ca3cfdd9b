/*
 * Declares how a user role is decoded from an access token string.
 */
package com.webank.domain.authentication.token

import com.webank.domain.authentication.token.model.UserRole

interface DecodeJwtTokenRepository {
    fun decodeUserRole(accessToken: String): UserRole
}
