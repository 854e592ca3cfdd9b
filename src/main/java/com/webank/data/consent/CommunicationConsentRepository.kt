/*
 * Contract for reading and saving channel consents, with each response wrapped in Result.
 */
package com.webank.data.consent

import com.webank.utils.model.Result

interface CommunicationConsentRepository {

    /**
     * Takes only three channels, and postal mail is not a parameter.
     */
    suspend fun saveConsentPreferences(
        emailAllowed: Boolean,
        smsAllowed: Boolean,
        pushNotificationAllowed: Boolean
    ): Result<UserConsentPreferencesDto>

    suspend fun getUserConsentsPreferences(): Result<UserConsentPreferencesDto>
}
