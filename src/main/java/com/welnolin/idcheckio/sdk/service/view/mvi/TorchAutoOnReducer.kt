/*
 * Copies the torch sub-state with isFlashPressed true, leaving isFlashDisplayed and other fields
 * unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object TorchAutoOnReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.torchState.copy(isFlashPressed = true)
    }
}
