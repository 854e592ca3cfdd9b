/*
 * Stores the face side from a SetFaceSide action in the tutorial state; any other action fails the
 * cast.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class FaceSideState(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.tutorialState.copy(faceSide = (action as SdkAction.SetFaceSide).side)
}
