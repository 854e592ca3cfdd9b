/*
 * Holds a card's current offer, plus an optional activation date and change request.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class CardOfferDto(
    val actualOffer: String,
    val offerActivationDate: String?,
    val offerChangeRequest: OfferChangeRequestDto?
)
