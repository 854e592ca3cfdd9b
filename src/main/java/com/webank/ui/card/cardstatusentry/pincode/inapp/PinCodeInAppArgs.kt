/*
 * Card id and PIN bitmap string for the screen; both default to empty.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp

data class PinCodeInAppArgs(
    val cardId: String = "",
    val inAppCodePinBitmapAsString: String = ""
)
