/*
 * Holds one offer as read from a response: name, price, short description, optional promotional
 * text and link, a score, a type and its advantages.
 */
package com.webank.data.account

import androidx.annotation.Keep

@Keep
data class OfferDto(
    val name: String,
    val price: String,
    val shortDescription: String,
    val promotionalPrice: String?,
    val promotionalPriceTitle: String?,
    val promotionalPriceDescription: String?,
    val promotionalPriceCta: String?,
    val promotionalPriceLink: String?,
    val score: Int,
    val type: OfferTypeResponse,
    val advantages: List<AdvantageDto>,
)
