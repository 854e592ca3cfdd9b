/*
 * Preview version of the screen's estimate handler, writing straight into a MutableState instead
 * of the view model.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

class DataReviewRealEstateOwnerScreenPreviewEstimate(private val state: MutableState<DataReviewViewModel.DataReviewRealEstateEstimateState>) : (String) -> Unit {
    override fun invoke(newState: String) {
        val currentState = state.value
        // Same rule as the screen: valid only for a flagged owner with non-empty text, e.g. ""
        // gives INVALID.
        val canContinue =
            if (
                currentState.isRealEstateOwner == true &&
                newState.isNotEmpty()
            ) FormInputState.VALID
            else FormInputState.INVALID

        // Writing a new copy to state.value is what triggers the preview to recompose.
        state.value = currentState.copy(realEstateEstimate = newState, realEstateCanContinue = canContinue)
    }
}
