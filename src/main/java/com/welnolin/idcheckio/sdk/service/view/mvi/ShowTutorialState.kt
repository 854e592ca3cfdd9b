/*
 * Reducer that fills the tutorial state from a ShowTutorial action, the view model's theme colors,
 * and the tutorial type and message given at construction. The button callback it stores
 * dispatches HideTutorial when pressed, and the loading flag is cleared.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

internal class ShowTutorialState(
    private val action: SdkAction,
    private val model: SdkViewModel,
    private val tutorialType: TutorialType?,
    private val tutorialMessage: TutorialMessage
) : (SdkState) -> State {
    /**
     * Foreground takes the model's backgroundColor, while background takes
     * secondaryBackgroundColor. A null tutorialType is stored as it is.
     */
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(
        documentBitmap = (action as SdkAction.ShowTutorial).documentBitmap,
        callback = TutorialButtonCallback(model),
        primaryColor = model.primaryColor,
        backgroundColor = model.secondaryBackgroundColor,
        foregroundColor = model.backgroundColor,
        titleColor = model.titleColor,
        textColor = model.textColor,
        tutorialMessage = tutorialMessage,
        tutorialToShow = tutorialType,
        isLoadingDisplayed = false
    )
}
