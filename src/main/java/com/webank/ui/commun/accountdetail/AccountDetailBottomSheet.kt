/*
 * Closed set of bottom sheets for account detail; the promo and basic offer sheets carry their
 * display values as strings, while the other three carry no data.
 */
package com.webank.ui.commun.accountdetail

sealed class AccountDetailBottomSheet {
    class PromoOfferInformationSheet(
        val basicRate: String,
        val basicRateDate: String,
        val boostedRate: String,
        val duration: String,
        val thresholdAmount: String,
    ) : AccountDetailBottomSheet()

    data class BasicOfferInformationSheet(
        val basicRateDate: String,
    ) : AccountDetailBottomSheet()

    data object StatementBottomSheet : AccountDetailBottomSheet()

    data object RibBottomSheet : AccountDetailBottomSheet()

    data object DonationDocumentBottomSheet : AccountDetailBottomSheet()
}
