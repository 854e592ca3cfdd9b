/*
 * Body of the debug switch-user call; DebugRepositoryImpl fixes keyFormat and platform and sets
 * pubKeyPossessionFactor to the SCA key id.
 */
package com.webank.data.authentication.debug.model

import androidx.annotation.Keep

@Keep
data class SwitchUserRequestDto(
    val keyFormat: String,
    val platform: String,
    val deviceId: String,
    val email: String,
    val passcode: String,
    val pubKeyPossessionFactor: String,
)
