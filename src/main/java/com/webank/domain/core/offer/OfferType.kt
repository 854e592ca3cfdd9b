/*
 * Offer tiers that toOffer matches by name from the OfferDto type.
 */
package com.webank.domain.core.offer

import androidx.annotation.Keep

@Keep
enum class OfferType {
    BASIC, BOOST;
}
