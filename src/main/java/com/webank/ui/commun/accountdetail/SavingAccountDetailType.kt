/*
 * Closed set of saving-account detail variants, all holding display-ready strings: a basic offer,
 * a promotional offer with boosted rate and end date, and interest forms of each that add amounts
 * and a capitalization flag; a `when` over it must cover all four.
 */
package com.webank.ui.commun.accountdetail

sealed class SavingAccountDetailType {
    class BasicOffer(val basicRate: String, val period: String) : SavingAccountDetailType()
    class PromoOffer(
        val basicRate: String,
        val period: String,
        val boostedRate: String,
        val promoPeriod: String,
        val promoEndDate: String
    ) : SavingAccountDetailType()

    class BasicOfferWithInterest(
        val basicRate: String,
        val period: String,
        val interestAmount: String,
        val interestCapitalized: Boolean
    ) : SavingAccountDetailType()

    class PromoOfferWithInterest(
        val basicRate: String,
        val period: String,
        val boostedRate: String,
        val totalInterestAmount: String,
        val interestCapitalized: Boolean,
        val boostedInterestAmount: String,
        val promoPeriodEnd: String,
        val promoEndDate: String
    ) : SavingAccountDetailType()
}
