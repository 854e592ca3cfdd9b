package com.webank.data.card

import androidx.annotation.Keep

/**
 * Whole cents, e.g. 1050 is 10.50; Int caps at 21,474,836.47.
 */
@Keep
data class AmountLimitCardDto(
    /**
     * Monetary amount expressed in cents
     */
    val amountInCents: Int,

    /**
     * The currency
     */
    val currency: String
)
