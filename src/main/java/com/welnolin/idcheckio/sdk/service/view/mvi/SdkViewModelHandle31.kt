package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Shows the tutorial with whatever type and callback are already in state.
 */
internal object SdkViewModelHandle31 : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(visible = true)
}
