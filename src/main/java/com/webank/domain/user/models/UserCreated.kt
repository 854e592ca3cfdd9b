/*
 * Holds the email and uuid returned when a user is created.
 */
package com.webank.domain.user.models

data class UserCreated(
    val email: String,
    val userUuid: String
)
