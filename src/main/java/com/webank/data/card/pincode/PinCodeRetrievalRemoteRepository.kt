/*
 * Fetches a card PIN for in-app display through the sensitive-card API, letting the shared request
 * manager turn the response into a Result under the PIN_IN_APP label.
 */
package com.webank.data.card.pincode

import com.webank.data.card.PinCodeInAppDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class PinCodeRetrievalRemoteRepository @Inject constructor(
    private val pinCodeApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager
) : PinCodeRetrievalRepository {

    override suspend fun retrievePinCodeInApp(token: String): Result<PinCodeInAppDto> {
        return apiRequestManager.readRestResponse("PIN_IN_APP") {
           // Callers pass a bare token, and the Bearer prefix is added here.
           pinCodeApiService.retrievePinInApp("Bearer $token")
        }
    }

}
