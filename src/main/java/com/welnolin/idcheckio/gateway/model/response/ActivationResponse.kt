/*
 * Both ok flags are required; hideLogo is nullable but defaults to false.
 */
package com.welnolin.idcheckio.gateway.model.response

data class ActivationResponse(
    val bundleOk: Boolean,
    val expirationDateOk: Boolean,
    val realm: String = "",
    val hideLogo: Boolean? = false
)
