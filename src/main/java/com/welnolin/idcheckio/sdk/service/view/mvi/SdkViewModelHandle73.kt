/*
 * Marks the tilting document animation as fading out. Its display flag and other fields are left
 * unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object SdkViewModelHandle73 :
    Function1<SdkState, State> {
    override fun invoke(state: SdkState) =
        state.tiltDocumentAnimationState.copy(isFadeout = true)
}
