/*
 * Pairs a downloaded rates document's location with its offer's name.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.models

import java.net.URI

data class DownloadedRatesOfferDocument(
    val uri: URI,
    val offerName: String
)
