/*
 * Lists the actions an offer-choice screen can send: load offers, download an offer's document, or
 * pick an offer by list index.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.models

sealed class ChoiceOfOfferEvents {
    object GetOffers : ChoiceOfOfferEvents()
    data class DownloadDocumentForOffer(val offerName: String, val offerType: String) :
        ChoiceOfOfferEvents()

    data class UpdateSelectedOffer(val offerIndex: Int) : ChoiceOfOfferEvents()
}
