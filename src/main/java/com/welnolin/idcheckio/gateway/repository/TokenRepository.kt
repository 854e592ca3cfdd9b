/*
 * Holds the current Keycloak token response, or null when none is set.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse

interface TokenRepository {
    var keycloakToken: KeycloakTokenResponse?
}
