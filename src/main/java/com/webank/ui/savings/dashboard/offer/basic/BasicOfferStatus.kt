/*
 * Immutable set of offer texts and a rate string, which BasicOfferViewModel wraps in
 * BasicOfferState.Success.
 */
package com.webank.ui.savings.dashboard.offer.basic

data class BasicOfferStatus(
    val headerTitle: String,
    val title: String,
    val offerTitle: String,
    val offerBody: String,
    val actionLabel: String,
    val rateConditionTitle: String,
    val rateConditionDescription: String,
    val rate: String,
)
