/*
 * Immutable value that always needs a user id, a device id and a biometrics flag; every other
 * field defaults to null, so callers pass only the factors they supply.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class UpdateFactorsRequestDto(
    val userId: String,
    val biometricsEnabled: Boolean,
    val keyFormat: String? = null,
    val platform: String? = null,
    val deviceId: String,
    val knowledgeFactor: String? = null,
    val passcode: String? = null,
    val possessionFactor: String? = null,
    val identificationFactor: String? = null,
    val pubKeyInherentFactor: String? = null,
    val pubKeyPossessionFactor: String? = null
)
