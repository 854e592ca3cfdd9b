/*
 * Builds the QUALITY_RETRY tutorial state from a ShowRetryPopup action, taking its
 * successOrFailure callback and retryType and copying the view model's colours into the tutorial
 * sub-state.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

internal class ShowRetryPopupReducer(
        private val action: SdkAction,
        private val viewModel: SdkViewModel
) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        // Setting tutorialMessage to null clears any message left from an earlier tutorial;
        // colours are mapped the same way as in the other popup reducers.
        return it.tutorialState.copy(
                tutorialToShow = TutorialType.QUALITY_RETRY,
                tutorialMessage = null,
                callback = (action as SdkAction.ShowRetryPopup).successOrFailure,
                primaryColor = viewModel.primaryColor,
                backgroundColor = viewModel.secondaryBackgroundColor,
                foregroundColor = viewModel.backgroundColor,
                titleColor = viewModel.titleColor,
                textColor = viewModel.textColor,
                retryType = action.retryType
        )
    }
}
