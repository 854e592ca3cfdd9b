/*
 * Marks the mask as no longer animating in a copy of the mask state.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle36 : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.maskState.copy(isAnimating = false)
}
