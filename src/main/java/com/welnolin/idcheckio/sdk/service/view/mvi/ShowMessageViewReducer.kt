/*
 * Shows the message view and display type carried by a ShowMessageView action in a copy of the
 * message view sub-state, whereas HideMessageViewReducer clears only the flag.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class ShowMessageViewReducer(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.messageViewState.copy(
            isMessageViewDisplayed = true,
            messageView = (action as SdkAction.ShowMessageView).messageView,
            displayType = action.messageViewType
        )
    }
}
