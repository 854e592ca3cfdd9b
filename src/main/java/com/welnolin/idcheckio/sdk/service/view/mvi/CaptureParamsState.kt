package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Copies isIps only, so isConfirmAbortActivated keeps its previous value. Action must be SetCaptureParams.
 */
internal class CaptureParamsState(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.actionState.copy(isIps = (action as SdkAction.SetCaptureParams).isIps)
    }
}
