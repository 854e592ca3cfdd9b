/*
 * Loads the offer the user saved earlier as selected, and exposes it as UI state for the
 * confirmation screen. When created, it reads the repository once, turns the stored entry into an
 * offer and then into a UI model, and writes the result into the state flow.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferUIModel
import com.webank.common_ui_compose.ui.screens.offer.toChoiceOfOfferUIModel
import com.webank.domain.core.offer.GetSavedSelectedOfferUseCase
import com.webank.domain.core.offer.toOffer
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChoiceOfOffersConfirmationViewModel @Inject constructor(
    val getSavedSelectedOfferUseCase: GetSavedSelectedOfferUseCase,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {
    /**
     * Stays null until loading finishes, and stays null if no offer was saved or any step in the
     * conversion chain gives null.
     */
    val selectedOfferState = MutableStateFlow<ChoiceOfOfferUIModel?>(null)

    init {
        viewModelScope.launch {
            selectedOfferState.update {
                getSavedSelectedOfferUseCase.choiceOfOfferRepository.getSelectedOffer()?.toOffer()?.toChoiceOfOfferUIModel(isSelected = false)
            }
        }
    }
}
