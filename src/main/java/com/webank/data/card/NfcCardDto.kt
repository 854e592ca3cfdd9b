/*
 * Response of checkNfcCard, telling whether NFC is active on the card.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class NfcCardDto(
    val isNfcActivated: Boolean
)
