/*
 * Copies the action sub-state with only isIps updated from a SetCaptureParams action, so
 * isConfirmAbortActivated keeps its prior value.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SetCaptureParamsStoppedReducer(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.actionState.copy(isIps = (action as SdkAction.SetCaptureParams).isIps)
    }
}
