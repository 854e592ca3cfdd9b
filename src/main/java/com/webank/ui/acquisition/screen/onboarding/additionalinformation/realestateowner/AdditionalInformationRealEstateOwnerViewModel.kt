/*
 * Keeps the real estate owner screen state in a private MutableStateFlow, exposed read-only as
 * state, and rebuilds it through updateRealEstate on each user change. Every field is recomputed
 * from the choice index and the raw text, so no stale value stays behind.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Additional information -> Real Estate Owner.
 */
@HiltViewModel
class AdditionalInformationRealEstateOwnerViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val _state: MutableStateFlow<RealEstateUiModel> = MutableStateFlow(RealEstateUiModel())
    val state: StateFlow<RealEstateUiModel> = _state

    fun updateRealEstate(choiceIndex: Int, realEstateValue: String) {
        _state.update { current ->
            val hasRealEstate = choiceIndex == 1

            // Only choice 1 with text gives a number: (1, "250000") gives 250000, while (0,
            // "250000") gives null. toInt throws on non-numeric or overflowing text.
            val realEstateEstimate =
                if (choiceIndex != 1 || realEstateValue.isEmpty()) null else realEstateValue.toInt()

            // Choice 0 can continue at once, but choice 1 needs text, so (1, "") and (-1, "5")
            // both give false.
            val canContinue = choiceIndex == 0 || (choiceIndex == 1 && realEstateValue.isNotEmpty())

            current.copy(
                realEstateEstimateText = realEstateValue,
                realEstateEstimate = realEstateEstimate,
                realEstateChoiceIndex = choiceIndex,
                hasRealEstate = hasRealEstate,
                realEstateCanContinue = canContinue,
            )
        }
    }

    companion object
}
