/*
 * Clears the tutorial to show, leaving the other tutorial fields, including callback and colours,
 * as they were.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object HideTutorialState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(tutorialToShow = null)
}
