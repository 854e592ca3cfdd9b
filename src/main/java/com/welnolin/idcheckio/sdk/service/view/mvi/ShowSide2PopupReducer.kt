/*
 * Picks which second-side tutorial to show from a ShowSide2Popup action, then copies the tutorial
 * sub-state with that type, the action's callback and the view model's colours.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

internal class ShowSide2PopupReducer(
    private val action: SdkAction,
    private val viewModel: SdkViewModel
) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        // Order matters: a verso with signature wins even when isSkipHidden is true, otherwise a
        // hidden skip gives SECOND_SIDE, and the default is SECOND_SIDE_SKIPPABLE.
        val type = when {
            (action as SdkAction.ShowSide2Popup).isVersoWithSignature -> TutorialType.SECOND_SIDE_WITH_SIGNATURE
            action.isSkipHidden -> TutorialType.SECOND_SIDE
            else -> TutorialType.SECOND_SIDE_SKIPPABLE
        }
        return it.tutorialState.copy(
                tutorialToShow = type,
                tutorialMessage = null,
                callback = action.callback,
                primaryColor = viewModel.primaryColor,
                backgroundColor = viewModel.secondaryBackgroundColor,
                foregroundColor = viewModel.backgroundColor,
                titleColor = viewModel.titleColor,
                textColor = viewModel.textColor
        )
    }
}
