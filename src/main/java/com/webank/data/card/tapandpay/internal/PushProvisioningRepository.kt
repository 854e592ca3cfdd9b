/*
 * Contract for getting push-provisioning data for a card id, using a token supplied by the caller.
 */
package com.webank.data.card.tapandpay.internal

import com.webank.data.card.PushProvisioningDto
import com.webank.utils.model.Result

interface PushProvisioningRepository {
    suspend fun getOpc(id: String, token : String): Result<PushProvisioningDto>
}
