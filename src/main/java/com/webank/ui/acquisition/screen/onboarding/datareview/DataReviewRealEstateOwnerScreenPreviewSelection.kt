/*
 * Preview version of the screen's selection handler: maps the chosen index to the owner flag,
 * works out whether confirm is allowed and stores the result in the shared MutableState.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

class DataReviewRealEstateOwnerScreenPreviewSelection(
    private val state: MutableState<DataReviewViewModel.DataReviewRealEstateEstimateState>,
) : (Int, String) -> Unit {
    override fun invoke(
        selectedIndex: Int,
        selectedOwner: String,
    ) {
        // Index 0 means not an owner, 1 means owner, and any other index leaves the flag null.
        val isRealEstateOwner = when (selectedIndex) { 0 -> false; 1 -> true; else -> null }
        val newState = state.value

        // Choosing 0 is always valid; choosing 1 is valid only if an estimate is already stored,
        // so an empty estimate gives INVALID.
        val canContinue = if (
            selectedIndex == 0 ||
            (newState.realEstateEstimate.isNotEmpty() && selectedIndex == 1)
        ) FormInputState.VALID else FormInputState.INVALID

        // Unlike the screen, this keeps the stored estimate when index 0 is chosen.
        state.value = newState.copy(isRealEstateOwner = isRealEstateOwner, realEstateOwnerIndex = selectedIndex, realEstateCanContinue = canContinue)
    }
}
