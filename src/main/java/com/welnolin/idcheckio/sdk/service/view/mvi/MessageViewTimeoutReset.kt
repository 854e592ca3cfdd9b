/*
 * Shows the message view again by setting the flag that HideMessageViewAndCancelState clears.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object MessageViewTimeoutReset : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) = sdkState.messageViewState.copy(isMessageViewDisplayed = true)
}
