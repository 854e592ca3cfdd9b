/*
 * States of the offer sheet: none, an error, a promotion whose cta and link may be null, or an
 * offer's document URI with the offer name.
 */
package com.webank.common_ui_compose.ui.screens.offer

import java.net.URI

sealed class ChoiceOfOfferSheetState {
    data object None : ChoiceOfOfferSheetState()
    data object Error : ChoiceOfOfferSheetState()

    data class Promotion(
        val title: String,
        val body: String,
        val cta: String?,
        val link: String?,
    ) : ChoiceOfOfferSheetState()

    data class Documents(
        val document: URI,
        val offerName: String,
    ) : ChoiceOfOfferSheetState()
}
