/*
 * Renders the scaffold with local state in place of the view model, for previews. A remembered
 * MutableState holds the estimate state, and the selection and estimate callback classes write
 * into it, which recomposes the preview with the new values.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun DataReviewRealEstateOwnerScreenPreview() {
    // Starts with the second option chosen and the owner flag set, so the amount field is visible;
    // the other fields keep their defaults.
    val realEstateEstimate = remember { mutableStateOf(DataReviewViewModel.DataReviewRealEstateEstimateState(realEstateOwnerIndex = 1, isRealEstateOwner = true)) }
    val estimateState = realEstateEstimate.value

    // Each callback is remembered against the state holder, so recompositions keep the same
    // instance.
    DataReviewEditRealEstateOwnerScaffold(
        navigateBack = DataReviewRealEstateOwnerScreenPreviewNavigateBack,
        onContinue = DataReviewRealEstateOwnerScreenPreviewContinue,
        state = DataReviewViewModel.State.Still,
        isContinueValid = estimateState.realEstateCanContinue == FormInputState.VALID,
        selectedIndex = estimateState.realEstateOwnerIndex,
        isRealEstateOwner = estimateState.isRealEstateOwner ?: false,
        onSelectionChanged = remember(realEstateEstimate) { DataReviewRealEstateOwnerScreenPreviewSelection(realEstateEstimate) },
        realEstateEstimates = estimateState.realEstateEstimate,
        isRealEstateEstimateError = estimateState.realEstateEstimateErrorValue,
        onRealEstateEstimatesChanged = remember(realEstateEstimate) { DataReviewRealEstateOwnerScreenPreviewEstimate(realEstateEstimate) }
    )
}
