package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object StopTiltAnimationState : Function1<SdkState, State> {
    /**
     * Stops the animation in both directions while keeping type, bitmap and rotation.
     */
    override fun invoke(state: SdkState) =
        state.tiltDocumentAnimationState.copy(
            isDisplayed = false,
            isFadeout = false
        )
}
