/*
 * Carries one consent flag per channel inside UserConsentPreferencesDto.
 */
package com.webank.data.consent

import androidx.annotation.Keep

@Keep
data class CommunicationChannelsDto(
    val email: Boolean,
    val sms: Boolean,
    val push: Boolean,
    val mail: Boolean,
)
