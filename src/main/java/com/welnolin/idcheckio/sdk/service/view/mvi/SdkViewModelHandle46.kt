/*
 * Returns a copy of the action state with focus-on-touch turned on and every other field kept.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object SdkViewModelHandle46 :
    Function1<SdkState, State> {
    override fun invoke(state: SdkState) = state.actionState.copy(
        isFocusOnTouchActivated = true
    )
}
