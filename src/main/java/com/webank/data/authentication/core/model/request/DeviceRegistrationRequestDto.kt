/*
 * Body for registerUser; the passcode and inherent-factor key default to null, but the
 * possession-factor key and security questions are required.
 */
package com.webank.data.authentication.core.model.request

import androidx.annotation.Keep

@Keep
data class DeviceRegistrationRequestDto(
    val keyFormat: String,
    val userUuid: String,
    val biometricsEnabled: Boolean,
    val pubKeyPossessionFactor: String,
    val deviceId: String,
    val passcode: String? = null,
    val pubKeyInherentFactor: String? = null,
    val securityQuestions: List<SecurityQuestionDto>
)
