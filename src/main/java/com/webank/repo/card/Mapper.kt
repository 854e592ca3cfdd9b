/*
 * Converts card limit DTOs into repository models: each limit entry becomes a CardLimitUnit with
 * its three amounts mapped, its time frame kept as a unit-value pair, and its type text mapped to
 * an enum.
 */
package com.webank.repo.card

import com.webank.data.card.AmountLimitCardDto
import com.webank.data.card.CardLimitsDto
import com.webank.repo.card.model.AmountLimitCard
import com.webank.repo.card.model.CardLimitEnum
import com.webank.repo.card.model.CardLimitUnit
import com.webank.repo.card.model.CardLimits
import com.webank.repo.card.model.TimeFramePair

fun AmountLimitCardDto.toAmountLimitCard() = AmountLimitCard(
    amountInCents = this.amountInCents,
    currency = this.currency,
)

fun CardLimitsDto.toCardLimits(): CardLimits {
    // Keeps the order and count of the DTO limits; an empty list yields CardLimits with no
    // entries.
    val cardLimitUnit = limits.map {
        // Unrecognized type strings fall back to PAYMENT, so only "WITHDRAWAL" yields WITHDRAWAL.
        CardLimitUnit(
            allowedAmount = it.allowedAmount.toAmountLimitCard(),
            outstandingAmount = it.outstandingAmount.toAmountLimitCard(),
            offerLimitAmount = it.offerLimitAmount.toAmountLimitCard(),
            timeFramePair = TimeFramePair(timeFrame = it.timeFrame.timeUnit to it.timeFrame.value),
            type = when (it.type) {
                "PAYMENT" -> CardLimitEnum.PAYMENT
                "WITHDRAWAL" -> CardLimitEnum.WITHDRAWAL
                else -> CardLimitEnum.PAYMENT
            },
        )
    }
    return CardLimits(
        cardLimit = cardLimitUnit,
    )
}
