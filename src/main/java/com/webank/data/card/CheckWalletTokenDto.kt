/*
 * Response of checkWalletTokenEnrollment: whether enrollment is possible, plus an optional card
 * status.
 */
package com.webank.data.card

import androidx.annotation.Keep
import com.webank.data.card.cardstatus.CardStatusDto

@Keep
data class CheckWalletTokenDto (
    val canBeEnrolled:Boolean,
    val card:CardStatusDto?
)
