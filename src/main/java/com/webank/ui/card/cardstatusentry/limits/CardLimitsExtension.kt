/*
 * Turns card limit models into display strings, a fill ratio and a list of selectable amounts for
 * the gauge. formatAmount truncates cents to whole units and serves the offer and allowed amounts.
 * buildLimitCardUI formats the outstanding amount with decimals, and every symbol comes from
 * CurrencyManager.
 */
package com.webank.ui.card.cardstatusentry.limits

import com.bforbank.android.R
import com.webank.core.currency.CurrencyManager
import com.webank.repo.card.model.Amount
import com.webank.repo.card.model.AmountLimitCard
import com.webank.repo.card.model.CardLimitUnit

fun AmountLimitCard.formatAmount(): String {
    val currencyModel = CurrencyManager.findCurrencyModel(this.currency)
    // Integer division drops the cents, so 12345 becomes "123" followed by the symbol.
    return "${(this.amountInCents / 100)} ${currencyModel.symbol}"
}

fun CardLimitUnit.buildLimitCardUI(): LimitCardUI {
    val outstandingAmountAmountInCents = outstandingAmount.amountInCents
    // Dividing by 100.0 keeps decimals, so 12345 gives "123.45" and 12300 gives "123.0".
    val outstandingAmount =
        "${outstandingAmountAmountInCents / 100.0} ${CurrencyManager.findCurrencyModel(outstandingAmount.currency).symbol}"
    val offerLimit = offerLimitAmount.formatAmount()
    val allowedAmount = allowedAmount.formatAmount()
    val timeFrame = "${timeFramePair.timeFrame.second} jours"
    val allowedAmountAmountInCents = this.allowedAmount.amountInCents
    // For example, 2500/10000 gives 0.25. A value of 0/0 is NaN and becomes 0. Any positive amount
    // over 0 is Infinity and is clamped to 1.
    val outstandingPercent = (outstandingAmountAmountInCents / allowedAmountAmountInCents.toFloat()).let {
        if(it.isNaN()) { 0f } else it
    }.coerceIn(0f, 1f)
    val outstandingAmountComplement =
        if (outstandingAmountAmountInCents > 1) R.string.graph_card_format_outstanding_2 else R.string.graph_card_format_outstanding_1
    val minCardLimitAmount = "0${CurrencyManager.findCurrencyModel(offerLimitAmount.currency).symbol}"
    val maxLimitAmount = "100${CurrencyManager.findCurrencyModel(offerLimitAmount.currency).symbol}"

    val canUpdate = allowedAmountAmountInCents > 0

    // Selectable amounts in steps of 100, up to the offer limit
    val paymentIncidentList = mutableListOf<Amount>()

    var limit = 100
    // The last multiple of 100 from 100 up to the offer in whole units: an offer of 250000 cents
    // yields 100..2500, which is 25 items. Offers under 100 units make the range empty, and .last
    // throws.
    val lastItemIncident: Int = (100..offerLimitAmount.amountInCents / 100 step 100).last
    while (limit <= lastItemIncident) {
        // The value is whole units as text, and currency holds the symbol, whereas
        // LimitCardUI.currency receives the raw offer currency.
        paymentIncidentList += Amount(
            value = limit.toString(),
            currency = CurrencyManager.findCurrencyModel(offerLimitAmount.currency).symbol
        )

        limit += 100
    }

    return LimitCardUI(
        allowedAmount = allowedAmount,
        outstandingAmount = outstandingAmount,
        outstandingAmountComplement = outstandingAmountComplement,
        offerAmount = offerLimit,
        minOfferAmount = maxLimitAmount,
        timeFrame = timeFrame,
        outstandingPercent = outstandingPercent,
        minCardLimitAmount = minCardLimitAmount,
        isUpdateCardLimitEnabled = canUpdate,
        offerRange = paymentIncidentList,
        currency = offerLimitAmount.currency
    )
}
