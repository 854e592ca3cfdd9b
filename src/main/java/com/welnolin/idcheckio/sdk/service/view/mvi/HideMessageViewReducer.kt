/*
 * Yields a copy of the message view sub-state with isMessageViewDisplayed false, while the stored
 * message view and display type stay.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object HideMessageViewReducer : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.messageViewState.copy(isMessageViewDisplayed = false)
    }
}
