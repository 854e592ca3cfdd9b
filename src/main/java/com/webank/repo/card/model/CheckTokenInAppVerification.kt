/*
 * Says whether a card can be enrolled, with optional card details.
 */
package com.webank.repo.card.model

import com.webank.repo.card.common.cardstatus.model.CardDetail

data class CheckTokenInAppVerification(
    val canBeEnrolled: Boolean,
    val card: CardDetail?
)
