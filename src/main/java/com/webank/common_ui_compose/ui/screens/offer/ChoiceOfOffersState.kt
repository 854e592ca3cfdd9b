/*
 * States of the offer list: Still, Loading, or the loaded offers plus a flag telling whether a
 * document is loading.
 */
package com.webank.common_ui_compose.ui.screens.offer

sealed class ChoiceOfOffersState {
    data object Still : ChoiceOfOffersState()
    data object Loading : ChoiceOfOffersState()
    data class ChoiceOfOffersSuccess(
        val choiceOfOffers: List<ChoiceOfOfferUIModel>,
        val loadingDocument: Boolean,
    ) : ChoiceOfOffersState()
}
