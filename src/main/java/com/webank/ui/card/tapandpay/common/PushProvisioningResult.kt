/*
 * Provisioning outcome: Idle, OpcSuccess holding a private opc string, or Error with readable
 * errorContent.
 */
package com.webank.ui.card.tapandpay.common

sealed class PushProvisioningResult {

    object Idle : PushProvisioningResult()

    data class OpcSuccess(private val opc: String) : PushProvisioningResult()

    data class Error(val errorContent: String) : PushProvisioningResult()
}
