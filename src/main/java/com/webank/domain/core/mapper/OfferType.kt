/*
 * Offer kinds BASIC, BOOST, BFORBASIC and BFORZEN, plus UNKNOWN, kept by @Keep.
 */
package com.webank.domain.core.mapper

import androidx.annotation.Keep

@Keep
enum class OfferType {
    BASIC,
    BOOST,
    BFORBASIC,
    BFORZEN,
    UNKNOWN
}
