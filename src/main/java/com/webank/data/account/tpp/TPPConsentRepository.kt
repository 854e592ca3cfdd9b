/*
 * Contract for fetching a consent and updating its status, each returned as a Result.
 */
package com.webank.data.account.tpp

import com.webank.utils.model.Result

interface TPPConsentRepository {
    suspend fun retrieveTPPConsent(consentId: String): Result<TPPConsentDto>

    suspend fun updateTPPConsentStatus(
        consentId: String,
        request: TPPConsentStatusRequest
    ): Result<TPPConsentStatusDto>
}
