/*
 * Holds a user id, a device id and a possession-factor JWS, all non-null.
 */
package com.webank.data.user.model.request

import androidx.annotation.Keep

@Keep
data class GetUserRequestDto(
    val userId: String,
    val deviceId: String,
    val possessionFactorJws: String
)
