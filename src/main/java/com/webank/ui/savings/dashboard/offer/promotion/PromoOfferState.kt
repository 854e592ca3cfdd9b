/*
 * Three screen states, where only Success carries the offer data to display.
 */
package com.webank.ui.savings.dashboard.offer.promotion

sealed class PromoOfferState {
    data class Success(val promoOfferStatus: PromoOfferStatus) : PromoOfferState()
    data object Loading : PromoOfferState()
    data object Error : PromoOfferState()

}
