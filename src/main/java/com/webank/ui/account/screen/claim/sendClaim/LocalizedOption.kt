package com.webank.ui.account.screen.claim.sendClaim

/**
 * id identifies the option, and the label comes from a string resource id.
 */
data class LocalizedOption(
    val id: Int,
    val localizedValueResourceId: Int
)
