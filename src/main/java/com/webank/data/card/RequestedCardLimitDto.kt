/*
 * Request body for updateCardLimits: the card, limit type and requested amount.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class RequestedCardLimitDto(
    val cardId: String,
    val limitType: String,
    val requestedLimit: RequestedLimit
)
