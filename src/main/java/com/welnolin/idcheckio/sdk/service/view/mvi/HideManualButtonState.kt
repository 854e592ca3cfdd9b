package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Only isManualButtonDisplayed changes; other manual button fields keep their values.
 */
internal object HideManualButtonState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.manualButtonState.copy(isManualButtonDisplayed = false)
    }
}
