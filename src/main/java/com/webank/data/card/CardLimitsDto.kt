/*
 * Response of getCardLimits, listing every limit entry for one card.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class CardLimitsDto(
    val limits: List<CardLimitDto>
)
