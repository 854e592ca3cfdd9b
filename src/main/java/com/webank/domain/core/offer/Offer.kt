/*
 * Domain model of an offer, built by toOffer, with score, type and advantages; the five
 * promotional fields default to null.
 */
package com.webank.domain.core.offer

import androidx.annotation.Keep

@Keep
data class Offer(
    val name: String,
    val price: String,
    val shortDescription: String,
    val promotionalPrice: String? = null,
    val promotionalPriceTitle: String? = null,
    val promotionalPriceDescription: String? = null,
    val promotionalPriceCta: String? = null,
    val promotionalPriceLink: String? = null,
    val score: Int,
    val type: OfferType,
    val advantages: List<Advantage>,
)
