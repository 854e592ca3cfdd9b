/*
 * Declares the suspending login, which exchanges a client id and secret for a Keycloak token
 * response.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

interface AuthRepository {
    suspend fun login(clientId: String, clientSecret: String): ResultWrapper<KeycloakTokenResponse>
}
