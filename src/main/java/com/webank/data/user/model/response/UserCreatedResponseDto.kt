/*
 * Holds an email and a user UUID as an immutable kept data class.
 */
package com.webank.data.user.model.response

import androidx.annotation.Keep

@Keep
data class UserCreatedResponseDto(
    val email: String,
    val userUuid: String
)
