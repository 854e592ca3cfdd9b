/*
 * Hides the debug text, leaving the rest of the debug text state untouched.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object ClearDebugTextState : Function1<SdkState, State> {
    override fun invoke(state: SdkState) =
        state.debugTextState.copy(
            isDebugTextDisplayed = false
        )
}
