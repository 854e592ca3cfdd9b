/*
 * Hides the dialog after a click, leaving the rest of the dialog state unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object DialogClickedHide : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.dialogState.copy(isDialogDisplayed = false)
}
