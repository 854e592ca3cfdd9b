package com.webank.ui.account.screen.claim.sendClaim

/**
 * value identifies the option, and the label comes from a string resource id.
 */
data class LocalizedOption(
    val value: Int,
    val stringResId: Int
)
