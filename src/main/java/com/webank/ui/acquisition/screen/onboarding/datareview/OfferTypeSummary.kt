/*
 * Groups an offer type with its display name and short description.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.domain.core.offer.OfferType

data class OfferTypeSummary(
    val offerType: OfferType,
    val offerName: String,
    val shortDescription: String,
)
