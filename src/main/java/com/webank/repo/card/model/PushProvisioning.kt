/*
 * Wraps one opc string, the only field of this type.
 */
package com.webank.repo.card.model

data class PushProvisioning(
        val opc: String
)
