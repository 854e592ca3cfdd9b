/*
 * Converts data-layer DTOs into domain models by copying fields one to one and translating enums
 * by constant name.
 */
package com.webank.domain.core.offer

import com.webank.data.account.OfferDto
import com.webank.data.applicant.model.ESigningSessionDto

/**
 * Enum valueOf throws IllegalArgumentException when a DTO name has no matching domain constant.
 */
fun OfferDto.toOffer(): Offer = Offer(
    name = name,
    price = price,
    shortDescription = shortDescription,
    promotionalPrice = promotionalPrice,
    promotionalPriceTitle = promotionalPriceTitle,
    promotionalPriceDescription = promotionalPriceDescription,
    promotionalPriceCta = promotionalPriceCta,
    promotionalPriceLink = promotionalPriceLink,
    score = score,
    type = OfferType.valueOf(type.name),
    advantages = advantages.map { Advantage(type = AdvantageType.valueOf(it.iconType.name)) },
)

/**
 * Uses the same name lookup, so a DTO status named COMPLETED becomes
 * ESigningSessionStatus.COMPLETED.
 */
fun ESigningSessionDto.toESigningSession(): ESigningSession = ESigningSession(
    status = ESigningSessionStatus.valueOf(status.name),
)
