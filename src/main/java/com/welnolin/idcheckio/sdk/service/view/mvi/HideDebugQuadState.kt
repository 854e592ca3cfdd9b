package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Same result as HideDebugQuadEmptyState: only isMaskDisplayed is cleared, and the quad stays.
 */
internal object HideDebugQuadState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.debugState.copy(isMaskDisplayed = false)
    }
}
