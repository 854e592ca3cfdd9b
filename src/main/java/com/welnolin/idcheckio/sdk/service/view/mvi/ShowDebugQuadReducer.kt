/*
 * Turns the debug mask on over the quad carried by a ShowDebugQuad action; both reset reducers
 * hide it again.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class ShowDebugQuadReducer(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.debugState.copy(isMaskDisplayed = true, quad = (action as SdkAction.ShowDebugQuad).quad)
    }
}
