package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Clears isMaskDisplayed but keeps the last quad; same result as HideDebugQuadState.
 */
internal object HideDebugQuadEmptyState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.debugState.copy(isMaskDisplayed = false)
    }
}
