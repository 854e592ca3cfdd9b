package com.webank.repo.acquisition.consent

/**
 * One on/off consent flag per communication channel the user may allow.
 */
data class UserConsentPreferences(
    val email: Boolean,
    val sms: Boolean,
    val pushNotifications: Boolean,
    val mail: Boolean,
)
