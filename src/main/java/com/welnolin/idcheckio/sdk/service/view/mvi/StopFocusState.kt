package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object StopFocusState :
    Function1<SdkState, State> {
    /**
     * Undoes StartFocusState. Only this flag changes and the rest of the action state is kept.
     */
    override fun invoke(state: SdkState) =
        state.actionState.copy(
            isFocusOnTouchActivated = false
        )
}
