/*
 * Copies the debug sub-state with isMaskDisplayed false, keeping the stored quad and other fields
 * as they were.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object ResetDebugStateAReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.debugState.copy(isMaskDisplayed = false)
    }
}
