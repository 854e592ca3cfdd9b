package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Turns the torch off; isFlashPressed is untouched, so a pressed flash is kept.
 */
internal object HideFlashState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashDisplayed = false)
    }
}
