/*
 * Hides the adjust-crop view on accept; mask, colours and source bitmap stay as they were.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object AcceptAdjustCropState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.adjustCropState.copy(isAdjustCropDisplayed = false)
}
