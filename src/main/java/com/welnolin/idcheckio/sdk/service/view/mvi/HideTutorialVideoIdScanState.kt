package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Only sets isLoadingDisplayed; type, callback and image remain.
 */
internal object HideTutorialVideoIdScanState : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.tutorialState.copy(isLoadingDisplayed = true)
    }
}
