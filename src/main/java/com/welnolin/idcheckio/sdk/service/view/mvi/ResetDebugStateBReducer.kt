/*
 * Copies the debug sub-state with isMaskDisplayed false and, like ResetDebugStateAReducer, keeps
 * the last quad.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object ResetDebugStateBReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.debugState.copy(isMaskDisplayed = false)
    }
}
