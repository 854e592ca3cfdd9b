package com.welnolin.idcheckio.ips.startIps

import com.welnolin.idcheckio.sdk.bean.IpsCustomization
import com.welnolin.idcheckio.sdk.service.view.mvi.Action

/**
 * Action send while using the Start Ips Activity
 */
sealed class StartIpsAction : Action {

    /**
     * Start the flow for the given folder
     */
    data class Start(
        val folderUid: String,
        val externalToken: String?,
        val ipsCustomization: IpsCustomization
    ) :
        StartIpsAction()

    /**
     * Navigate to the next check to perform
     */
    object GoToNext : StartIpsAction()

    /**
     * Notify that the current item have been selected
     */
    data class SelectCheck(val checkType: CheckType) : StartIpsAction()

    /**
     * Notify that the pending event has been executed
     */
    object NotifyEventExecuted : StartIpsAction()
}
