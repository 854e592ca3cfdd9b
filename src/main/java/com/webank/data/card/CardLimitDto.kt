/*
 * One limit: allowed, offer and outstanding cent amounts, a time frame and a type.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class CardLimitDto(
    val allowedAmount: AmountLimitCardDto,
    val offerLimitAmount: AmountLimitCardDto,
    val outstandingAmount: AmountLimitCardDto,
    val timeFrame: TimeFrameDto,
    val type: String
)
