/*
 * Loads the user's communication consent preferences from the repository and maps the DTO into
 * UserConsentPreferences, with convertResult carrying the Result wrapper.
 */
package com.webank.repo.acquisition.consent

import com.webank.core.model.Result
import com.webank.data.consent.CommunicationConsentRepository
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.domain.core.convertResult
import javax.inject.Inject

class GetUserConsentsPreferencesUseCase @Inject constructor(
    communicationConsentRepositoryImpl: CommunicationConsentRepositoryImpl,
) {
    /**
     * Held as the interface type and backed by the injected concrete
     * CommunicationConsentRepositoryImpl.
     */
    private val communicationConsentRepository: CommunicationConsentRepository =
        communicationConsentRepositoryImpl

    suspend fun execute(): Result<UserConsentPreferences> {
        return communicationConsentRepository.getUserConsentsPreferences().convertResult {
            it.toUserConsentPreferences()
        }
    }
}
