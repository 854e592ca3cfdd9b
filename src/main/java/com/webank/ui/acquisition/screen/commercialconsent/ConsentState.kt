/*
 * Models four cases for consent preferences: still loading, failed with an Error, loaded with
 * preferences, or no preferences held.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import com.webank.core.model.Error
import com.webank.repo.acquisition.consent.UserConsentPreferences

sealed class ConsentState {

    object NoPreferences : ConsentState()

    data class UserPreferences(val data: UserConsentPreferences) : ConsentState()

    data class Failure(val error: Error) : ConsentState()

    object Loading : ConsentState()
}
