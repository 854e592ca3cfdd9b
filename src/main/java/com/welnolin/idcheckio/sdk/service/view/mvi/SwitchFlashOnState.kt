package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Marks the flash pressed only; isFlashDisplayed stays until another reducer changes it.
 */
internal object SwitchFlashOnState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashPressed = true)
    }
}
