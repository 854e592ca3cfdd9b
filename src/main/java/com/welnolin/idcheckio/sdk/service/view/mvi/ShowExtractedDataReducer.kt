/*
 * Builds the extracted-data tutorial state by copying the tutorial sub-state with type
 * EXTRACTED_DATA, the given callback, the view model's colours and a data card view made from the
 * confirm request's extract result.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType
import com.welnolin.idcheckio.sdk.utils.ViewUtils

internal class ShowExtractedDataReducer(
        private val action: SdkAction,
        private val viewModel: SdkViewModel,
        private val successOrFailure: SuccessOrFailure
) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        // The action must be a ShowConfirmPopup or the cast throws ClassCastException;
        // backgroundColor takes the secondary background colour and foregroundColor the plain one.
        return it.tutorialState.copy(
                tutorialToShow = TutorialType.EXTRACTED_DATA,
                callback = successOrFailure,
                primaryColor = viewModel.primaryColor,
                backgroundColor = viewModel.secondaryBackgroundColor,
                foregroundColor = viewModel.backgroundColor,
                titleColor = viewModel.titleColor,
                textColor = viewModel.textColor,
                dataCardView = ViewUtils.createDataCardView((action as SdkAction.ShowConfirmPopup).data.confirmRequest.data.extractResult, action.context)
        )
    }
}
