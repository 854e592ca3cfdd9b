/*
 * Hides the adjust-crop view on decline, exactly as the accept reducer does.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object DeclineAdjustCropState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.adjustCropState.copy(isAdjustCropDisplayed = false)
}
