/*
 * Flattens the DTO's nested communicationChannels into UserConsentPreferences and renames push to
 * pushNotifications; both consent use cases call it.
 */
package com.webank.repo.acquisition.consent

import com.webank.data.consent.UserConsentPreferencesDto

internal fun UserConsentPreferencesDto.toUserConsentPreferences(): UserConsentPreferences {
    return UserConsentPreferences(
        email = this.communicationChannels.email,
        sms = this.communicationChannels.sms,
        pushNotifications = this.communicationChannels.push,
        mail = this.communicationChannels.mail
    )
}
