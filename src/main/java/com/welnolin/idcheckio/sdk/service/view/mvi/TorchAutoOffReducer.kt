/*
 * Copies the torch sub-state with isFlashPressed false, leaving isFlashDisplayed and other fields
 * unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object TorchAutoOffReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashPressed = false)
    }
}
