/*
 * Fetches push-provisioning data for a card by calling the sensitive card API with an
 * authenticated request. The call runs inside the shared request manager under a fixed request
 * name, so callers receive a Result.
 */
package com.webank.data.card.tapandpay.internal

import com.webank.data.card.PushProvisioningDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class PushProvisioningRemoteRepositoryImpl @Inject constructor(
    private val cardApiService: SensitiveCardApiService,
    private val requestManager: ApiRequestManager
) : PushProvisioningRepository {

    override suspend fun getOpc(id: String, token : String): Result<PushProvisioningDto> {
        return requestManager.readRestResponse(
            requestName = "OPC_CARD_SERVICE_GET"
        ) {
            // The caller passes the bare token, and the "Bearer " prefix is added here.
            cardApiService.getOpcInAppProvisioning(
                id,
                "Bearer $token"
            )
        }
    }
}
