/*
 * Copies the torch sub-state with isFlashDisplayed false, while isFlashPressed keeps whatever
 * value it had.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object TorchOffReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashDisplayed = false)
    }
}
