/*
 * Holds one card's status fields. Most descriptive fields are nullable, and delayedRenewal falls
 * back to false when it is not passed.
 */
package com.webank.data.card.cardstatus

import androidx.annotation.Keep

@Keep
data class CardStatusDto(
    val id: String,
    val maskedPan: String?,
    val status: String,
    val isPhysical: Boolean,
    val cardHolderName: String?,
    val statusDate: String?,
    val expirationDate: ExpirationDate?,
    val offer: String,
    val appleTokenReferences: List<String>?,
    val delayedRenewal: Boolean? = false
)
