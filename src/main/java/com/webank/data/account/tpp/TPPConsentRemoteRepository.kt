/*
 * Implements the consent repository by running each Retrofit call through ApiRequestManager, which
 * returns a Result tagged with a fixed request label.
 */
package com.webank.data.account.tpp

import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class TPPConsentRemoteRepository @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val tppConsentApiService: TPPConsentApiService,
) : TPPConsentRepository {
    /**
     * The interface's consentId argument arrives here as tppId and fills the info path.
     */
    override suspend fun retrieveTPPConsent(tppId: String): Result<TPPConsentDto> = apiRequestManager.readRestResponse("TPP_CONSENT_INFO") {
        tppConsentApiService.retrieveTPPInformation(tppId)
    }

    override suspend fun updateTPPConsentStatus(consentId: String, request: TPPConsentStatusRequest): Result<TPPConsentStatusDto> = apiRequestManager.readRestResponse("TPP_CONSENT_STATUS"){
        tppConsentApiService.updateTPPStatus(consentId, request)
    }
}
