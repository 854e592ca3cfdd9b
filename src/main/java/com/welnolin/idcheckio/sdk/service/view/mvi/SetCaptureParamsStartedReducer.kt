/*
 * Copies the action sub-state with isIps from a SetCaptureParams action and turns
 * isConfirmAbortActivated on, unlike the stopped variant.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SetCaptureParamsStartedReducer(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.actionState.copy(isIps = (action as SdkAction.SetCaptureParams).isIps, isConfirmAbortActivated = true)
    }
}
