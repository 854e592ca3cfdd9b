/*
 * Offer cases carry their offer status, Pending carries its creation status, and Opened and None
 * carry no data.
 */
package com.webank.ui.savings.dashboard.legacy

import com.webank.ui.savings.dashboard.offer.basic.BasicOfferStatus
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferStatus
import com.webank.ui.savings.dashboard.pending.PendingCreationStatus

sealed class SavingStatus {
    data class BasicOffer(val basicOfferStatus: BasicOfferStatus) : SavingStatus()
    data class PromoOffer(val promoOfferStatus: PromoOfferStatus) : SavingStatus()
    data object Opened : SavingStatus()
    /**
     * Pending is a plain class, so two instances are equal only when they are the same object.
     */
    class Pending(val pendingCreationStatus: PendingCreationStatus) : SavingStatus()
    data object None : SavingStatus()
}
