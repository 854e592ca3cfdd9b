/*
 * Wraps the opc string that getOpcInAppProvisioning returns for a card.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class PushProvisioningDto(
    val opc: String
)
