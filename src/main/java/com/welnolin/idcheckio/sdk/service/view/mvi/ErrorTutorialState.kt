/*
 * Fills the tutorial state for an error tutorial from a ShowErrorTutorial action, which supplies
 * the tutorial type and callback, with colours taken from the view model.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class ErrorTutorialState(private val action: SdkAction, private val model: SdkViewModel) : (SdkState) -> State {
    /**
     * Fields not named here, such as faceSide, keep their values.
     */
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(
        tutorialToShow = (action as SdkAction.ShowErrorTutorial).tutorialType,
        callback = (action as SdkAction.ShowErrorTutorial).successOrFailure,
        primaryColor = model.primaryColor,
        backgroundColor = model.secondaryBackgroundColor,
        foregroundColor = model.backgroundColor,
        titleColor = model.titleColor,
        textColor = model.textColor
    )
}
