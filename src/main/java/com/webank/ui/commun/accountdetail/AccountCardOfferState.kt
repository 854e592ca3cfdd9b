/*
 * Load states for an account card offer; Success carries the current offer type and date, plus
 * nullable new-offer fields.
 */
package com.webank.ui.commun.accountdetail

import com.webank.domain.core.mapper.OfferType

sealed interface AccountCardOfferState {
    object Idle : AccountCardOfferState

    object Loading : AccountCardOfferState

    data class Success(
        val offerType: OfferType,
        val date: String?,
        val newOfferUi: OfferType?,
        val newOfferDate: String?,
        val isImmediateChange: Boolean?,
        val newOffer: OfferType?
    ) : AccountCardOfferState

    object Error : AccountCardOfferState
}
