/*
 * Holds the ready-to-display strings for the promo offer screen, filled in by PromoOfferViewModel
 * from wording and product data.
 */
package com.webank.ui.savings.dashboard.offer.promotion

data class PromoOfferStatus(
    val headerTitle: String,
    val title: String,
    val periodBody: String,
    val offerTitle: String,
    val offerBody: String,
    val actionLabel: String,
    val rateConditionTitle: String,
    val rateConditionDescription: String,
    val boostedRate: String
)
