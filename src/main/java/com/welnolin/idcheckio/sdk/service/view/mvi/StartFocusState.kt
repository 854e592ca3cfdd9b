package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object StartFocusState :
    Function1<SdkState, State> {
    /**
     * Turns focus on touch on. StopFocusState sets the flag back to false.
     */
    override fun invoke(state: SdkState) = state.actionState.copy(
        isFocusOnTouchActivated = true
    )
}
