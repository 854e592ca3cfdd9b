/*
 * By default goToLivenessSDK is true and every ID string is empty until set through copy.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

data class LivenessData(
    val goToLivenessSDK: Boolean = true,
    val cisFileID: String = "",
    val documentID: String = "",
    val idcheckToken: String = "",
)
