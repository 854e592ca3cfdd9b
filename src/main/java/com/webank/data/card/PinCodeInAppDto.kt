/*
 * Holds the host URL, token and signature returned by retrievePinInApp.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class PinCodeInAppDto(
    val hostUrl: String,
    val token: String,
    val signature: String
)
