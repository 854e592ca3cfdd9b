/*
 * Builds the message-view part of the SDK state for the crop loading step, showing the view and
 * fixing which message it displays.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Shows the message view, always with the crop-your-document message.
 */
internal object AdjustCropLoadingState : (SdkState) -> State {
    /**
     * Only the visibility flag and message type change. Every other message-view field is copied
     * from the current state.
     */
    override fun invoke(sdkState: SdkState) = sdkState.messageViewState.copy(
        isMessageViewDisplayed = true,
        messageView = EnumMessageView.CROP_YOUR_DOCUMENT)
}
