/*
 * An immutable snapshot of the recap screen. It holds the current and new offer types and the
 * activation choice, which stays Undefined until a dialog button sets it.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers

import androidx.compose.runtime.Immutable
import com.webank.domain.core.mapper.OfferType

@Immutable
data class OfferRecapState(
    val newOffer: OfferType = OfferType.BFORBASIC,
    val currentOffer: OfferType = OfferType.BFORZEN,
    val activationStatus: OfferActivationState = OfferActivationState.Undefined
)
