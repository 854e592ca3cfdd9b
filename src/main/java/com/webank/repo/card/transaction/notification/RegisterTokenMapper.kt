/*
 * Converts the registration reply DTO into the domain RegisterToken, copying its device id and
 * registration date-time unchanged.
 */
package com.webank.repo.card.transaction.notification

import com.webank.data.card.RegisterTokenDto
import com.webank.repo.card.model.RegisterToken

internal object RegisterTokenMapper : (RegisterTokenDto) -> RegisterToken {
    override fun invoke(modelNetwork: RegisterTokenDto): RegisterToken {
        return RegisterToken(modelNetwork.deviceId, modelNetwork.registrationDateTime)
    }
}
