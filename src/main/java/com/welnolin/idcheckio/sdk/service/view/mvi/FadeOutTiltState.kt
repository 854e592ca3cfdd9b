package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object FadeOutTiltState :
    Function1<SdkState, State> {
    /**
     * Only requests the fade-out and leaves isDisplayed as it was.
     */
    override fun invoke(state: SdkState) =
        state.tiltDocumentAnimationState.copy(isFadeout = true)
}
