/*
 * Describes the current card offer and an optional new offer; every field except currentOffer is
 * nullable, so callers must handle null.
 */
package com.webank.domain.core.mapper

import org.threeten.bp.ZonedDateTime

data class CardOffer(
    val currentOffer: OfferType,
    val offerActivationDate: ZonedDateTime?,
    val newOffer: OfferType?,
    val newOfferActivationDate: ZonedDateTime?,
    val immediateChange: Boolean?
)
