/*
 * Screen states for the basic offer, of which only Success carries the wording to display.
 */
package com.webank.ui.savings.dashboard.offer.basic

sealed class BasicOfferState {
    data class Success(val basicOfferStatus: BasicOfferStatus) : BasicOfferState()
    data object Loading : BasicOfferState()
    data object Error : BasicOfferState()
}
