/*
 * The three possible activation outcomes; a new recap state starts as Undefined.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers

sealed interface OfferActivationState {
    data object ActivatedAfterDelay : OfferActivationState
    data object ActivatedImmediately : OfferActivationState
    data object Undefined : OfferActivationState
}
