/*
 * Holds an email, a lock flag and a user UUID, all non-null.
 */
package com.webank.data.user.model.response

import androidx.annotation.Keep

@Keep
data class UserFoundResponseDto(
    val email: String,
    val isLocked: Boolean,
    val userUuid: String
)
