/*
 * Pairs a device id with its registration time, both as strings.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class RegisterTokenDto(
    val deviceId: String,
    val registrationDateTime: String
)
