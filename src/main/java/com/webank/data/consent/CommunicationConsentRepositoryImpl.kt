/*
 * Implements the consent repository by running each Retrofit call through
 * ApiRequestManager.readRestResponse under the same COMMUNICATION_CONSENT tag, which yields a
 * Result. Saving builds the whole nested payload from three flags, so every save sends all four
 * channel values at once.
 */
package com.webank.data.consent

import com.webank.data.core.ApiRequestManager
import javax.inject.Inject

class CommunicationConsentRepositoryImpl @Inject constructor(
    private val api: CommunicationConsentApiService,
    private val apiRequestManager: ApiRequestManager
) : CommunicationConsentRepository {

    // Postal mail consent is never requested here and is always sent as false.
    override suspend fun saveConsentPreferences(
        emailAllowed: Boolean,
        smsAllowed: Boolean,
        pushNotificationAllowed: Boolean
    ) =
        apiRequestManager.readRestResponse("COMMUNICATION_CONSENT") {
            // The DTO the server returns, not the input flags, becomes the Result value.
            api.saveUserConsentsPreferences(
                UserConsentPreferencesDto(
                    CommunicationChannelsDto(
                        email = emailAllowed,
                        sms = smsAllowed,
                        push = pushNotificationAllowed,
                        mail = false,
                    )
                )
            )
        }
    override suspend fun getUserConsentsPreferences() =
        apiRequestManager.readRestResponse("COMMUNICATION_CONSENT") {
            api.getUserConsentsPreferences()
        }

    companion object
}
