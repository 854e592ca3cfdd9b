package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Action must be SetCaptureParams, else the cast throws; copies isIps and activates confirm-abort.
 */
internal class ConfirmAbortCaptureParams(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.actionState.copy(isIps = (action as SdkAction.SetCaptureParams).isIps, isConfirmAbortActivated = true)
    }
}
