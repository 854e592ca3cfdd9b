/*
 * Describes a user returned by a lookup; the public constructor takes the uuid before the lock
 * flag, reorders them and always sets isRegistered to true.
 */
package com.webank.domain.user.models

data class UserFound private constructor(
    val email: String,
    val isRegistered: Boolean,
    val isLocked: Boolean,
    val userUuid: String,
) {
    // A found user is always registered.
    constructor(email: String, userUuid: String, isLocked: Boolean) : this(email, true, isLocked, userUuid)
}
