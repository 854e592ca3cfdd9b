package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse

import javax.inject.Singleton

/**
 * Accessors lock this instance, so a token set on one thread is seen by readers on other threads;
 * null clears it.
 */
@Singleton
class TokenRepositoryImpl : TokenRepository {

    private var keycloackToken: KeycloakTokenResponse? = null

    @Synchronized
    override fun getKeycloakToken(): KeycloakTokenResponse? {
        return keycloackToken
    }

    @Synchronized
    override fun setKeycloakToken(value: KeycloakTokenResponse?) {
        keycloackToken = value
    }
}
