package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object HideQuitConfirmationState : Function1<SdkState, State> {
    // Clears the third and seventh fields, the others are kept.
    override fun invoke(state: SdkState) =
        state.actionState.let {
            // Arguments are passed by position, so they must follow the field order of the action
            // state.
            it.copy(it.component1(), it.component2(), false, it.component4(), it.component5(), it.component6(), null)
        }
}
