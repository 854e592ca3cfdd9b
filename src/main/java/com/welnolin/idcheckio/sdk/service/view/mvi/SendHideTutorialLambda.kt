/*
 * Reducer object that returns the tutorial sub-state with its message cleared and every other
 * field unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SendHideTutorialLambda : (SdkState) -> State {
    override fun invoke(currentState: SdkState): State =
        currentState.tutorialState.copy(tutorialMessage = null)
}
