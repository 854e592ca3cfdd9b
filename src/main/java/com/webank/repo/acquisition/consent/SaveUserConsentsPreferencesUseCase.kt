/*
 * Saves consent choices for three channels through the repository and returns the stored
 * preferences, mapped to UserConsentPreferences through convertResult.
 */
package com.webank.repo.acquisition.consent

import com.webank.core.model.Result
import com.webank.data.consent.CommunicationConsentRepository
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.domain.core.convertResult
import javax.inject.Inject

class SaveUserConsentsPreferencesUseCase @Inject constructor(
    communicationConsentRepositoryImpl: CommunicationConsentRepositoryImpl,
) : ApiRequestBaseUseCase() {
    private val communicationConsentRepository: CommunicationConsentRepository =
        communicationConsentRepositoryImpl

    /**
     * Mail consent is not set here, so its value in the result comes from the repository's reply.
     * Example: sms = true, email = false, pushNotification = true sends emailAllowed = false,
     * smsAllowed = true, pushNotificationAllowed = true.
     */
    suspend fun execute(
        sms: Boolean,
        email: Boolean,
        pushNotification: Boolean,
    ): Result<UserConsentPreferences> {
        // Named Booleans, so each flag reaches the repository parameter of its channel.
        return communicationConsentRepository.saveConsentPreferences(
            emailAllowed = email,
            smsAllowed = sms,
            pushNotificationAllowed = pushNotification,
        ).convertResult {
            it.toUserConsentPreferences()
        }
    }
}
