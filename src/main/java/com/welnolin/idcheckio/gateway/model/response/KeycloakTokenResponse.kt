/*
 * Holds an access token read from the JSON field access_token, defaulting to empty.
 */
package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

/**
 * An authentication token response
 */
class KeycloakTokenResponse {
    @SerializedName("access_token")
    var accessToken: String = ""
}
