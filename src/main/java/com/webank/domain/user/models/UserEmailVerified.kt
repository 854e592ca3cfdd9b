/*
 * Carries whether an email verification token was accepted as valid.
 */
package com.webank.domain.user.models

data class UserEmailVerified(val tokenValid: Boolean)
