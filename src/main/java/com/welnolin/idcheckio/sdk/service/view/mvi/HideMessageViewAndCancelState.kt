/*
 * Hides the message view by clearing its display flag; MessageViewTimeoutReset sets the same flag
 * back.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object HideMessageViewAndCancelState : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.messageViewState.copy(isMessageViewDisplayed = false)
}
