/*
 * Hides the adjust-crop view and leaves every other adjust-crop field as it is.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object AdjustCropDefaultState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.adjustCropState.copy(isAdjustCropDisplayed = false)
}
