/*
 * Holds the values a card limit screen shows: amounts as ready-made strings, a string resource id,
 * a fraction, an enable flag and the list of offered amounts. The screens in this package read
 * these values straight into text, so formatting has to happen before this object is built.
 */
package com.webank.ui.card.cardstatusentry.limits

import com.bforbank.android.R
import com.webank.repo.card.model.Amount

data class LimitCardUI(
    val allowedAmount: String,
    val outstandingAmount: String,
    val outstandingAmountComplement: Int,
    val offerAmount: String,
    val minOfferAmount: String,
    val timeFrame: String,
    val outstandingPercent: Float,
    val minCardLimitAmount: String,
    val isUpdateCardLimitEnabled: Boolean,
    val offerRange: List<Amount>,
    val currency: String
) {
    /**
     * Shortcut constructor that fills every other field with fixed euro values: minimum offer
     * 100€, outstanding fraction 0.3, minimum card limit 0 €, and updates enabled.
     */
    constructor(
        allowedAmount: String,
        outstandingAmount: String,
        offerAmount: String,
        timeFrame: String,
        offerRange: List<Amount>
    ) : this(
        allowedAmount = allowedAmount,
        outstandingAmount = outstandingAmount,
        outstandingAmountComplement = R.string.graph_card_format_outstanding_1,
        offerAmount = offerAmount,
        minOfferAmount = "100€",
        timeFrame = timeFrame,
        outstandingPercent = .3f,
        minCardLimitAmount = "0 €",
        isUpdateCardLimitEnabled = true,
        offerRange = offerRange,
        currency = "€"
    )
}
