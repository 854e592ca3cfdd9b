/*
 * Pairs a device id with its registration date-time, both as strings.
 */
package com.webank.repo.card.model

data class RegisterToken(
        val deviceId: String,
        val registrationDateTime: String
)
