package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Changes only isFlashPressed; the current isFlashDisplayed value is left as is.
 */
internal object SwitchFlashOffState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashPressed = false)
    }
}
