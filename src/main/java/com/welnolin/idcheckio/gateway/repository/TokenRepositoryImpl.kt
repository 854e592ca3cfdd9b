/*
 * Keeps one Keycloak token response in memory for a single injected instance, with the getter and
 * setter synchronized on that instance.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse

import javax.inject.Singleton

@Singleton
class TokenRepositoryImpl : TokenRepository {

    private var keycloackToken: KeycloakTokenResponse? = null

    override var keycloakToken: KeycloakTokenResponse?
        @Synchronized get() = keycloackToken
        @Synchronized set(value) {
            keycloackToken = value
        }
}
