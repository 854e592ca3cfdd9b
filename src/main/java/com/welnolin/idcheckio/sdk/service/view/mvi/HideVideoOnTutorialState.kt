package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Hides the video on the tutorial, with whatever type and callback are already in state.
 */
internal object HideVideoOnTutorialState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(hideVideo = true)
}
