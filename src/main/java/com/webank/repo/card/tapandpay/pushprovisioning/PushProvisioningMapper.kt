/*
 * Converts a push-provisioning network DTO into the domain PushProvisioning model, carrying over
 * only its opc value.
 */
package com.webank.repo.card.tapandpay.pushprovisioning

import com.webank.data.card.PushProvisioningDto
import com.webank.repo.card.model.PushProvisioning

internal object PushProvisioningMapper : (PushProvisioningDto) -> PushProvisioning {
    override fun invoke(modelNetwork: PushProvisioningDto): PushProvisioning {
        return PushProvisioning(modelNetwork.opc)
    }
}
