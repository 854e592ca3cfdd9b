/*
 * Reducer that rebuilds the tutorial state for the START_NFC tutorial from a
 * ShowStartEmrtdTutorial action and the view model's colors, which are read at invoke time. Any
 * other action type makes the cast throw.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

class StartEmrtdTutorialState(
    private val action: SdkAction,
    private val model: SdkViewModel
) : Function1<SdkState, State> {
    // Sets the tutorial type, clears the second field and applies the result and theme colors.
    override fun invoke(state: SdkState) = state.tutorialState.let {
        // Positional order matters here. The action's successOrFailure goes to the sixth
        // component, and the model's primary, secondary background, background, title and text
        // colors fill the eighth to twelfth components, in the same sequence ShowTutorialState
        // passes by name.
        it.copy(
            TutorialType.START_NFC,
            null,
            it.component3(),
            it.component4(),
            it.component5(),
            (action as SdkAction.ShowStartEmrtdTutorial).successOrFailure,
            it.component7(),
            model.primaryColor,
            model.secondaryBackgroundColor,
            model.backgroundColor,
            model.titleColor,
            model.textColor,
            it.component13(),
            it.component14(),
            it.component15(),
            it.component16(),
            it.component17(),
            it.component18(),
            it.component19(),
            it.component20(),
            it.component21()
        )
    }
}
