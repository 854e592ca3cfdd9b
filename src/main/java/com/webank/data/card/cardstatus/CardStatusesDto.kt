/*
 * Wraps a list of CardStatusDto entries under the field cards, annotated with @Keep.
 */
package com.webank.data.card.cardstatus

import androidx.annotation.Keep

@Keep
data class CardStatusesDto(
    val cards: List<CardStatusDto>
)
