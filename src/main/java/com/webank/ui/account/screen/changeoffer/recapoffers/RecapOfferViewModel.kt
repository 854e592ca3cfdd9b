/*
 * Turns the offer names saved in the navigation state into OfferType values when it is built, and
 * exposes them as a state flow. The dialog later calls updateActivation, which replaces only
 * activationStatus.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLiveChat
import com.webank.domain.core.mapper.OfferType
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class RecapOfferViewModel @Inject constructor(
    liveChatProvider: AppLiveChat,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {
    val liveChat = liveChatProvider

    /**
     * A missing key falls back to an empty string. Any name that matches no OfferType entry makes
     * the last lookup in init throw NoSuchElementException.
     */
    private val currentOffer: String = savedStateHandle["CURRENT_OFFER"] ?: ""
    private val newOffer: String = savedStateHandle["NEW_OFFER"] ?: ""

    private val mutableState = MutableStateFlow(OfferRecapState())
    /**
     * Eagerly starts collecting at once, so state shows the defaults only until mutableState's
     * first value arrives.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, OfferRecapState())

    init {
        // Enum names are unique, so at most one entry can match.
        val currentTypeOffer = OfferType.entries.last { it.name == currentOffer }
        val newTypeOffer = OfferType.entries.last { it.name == newOffer }

        mutableState.update {
            it.copy(
                currentOffer = currentTypeOffer,
                newOffer = newTypeOffer
            )
        }
    }

    /**
     * The mapping is: true becomes ActivatedImmediately and false becomes ActivatedAfterDelay.
     */
    fun updateActivation(activatedImmediately: Boolean) {
        mutableState.update {
            it.copy(
                activationStatus = when (activatedImmediately) {
                    true -> OfferActivationState.ActivatedImmediately
                    false -> OfferActivationState.ActivatedAfterDelay
                }
            )
        }
    }
}
