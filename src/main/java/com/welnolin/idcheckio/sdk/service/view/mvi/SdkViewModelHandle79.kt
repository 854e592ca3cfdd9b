/*
 * Hides the document mask and the challenge bubble, and keeps the quads, the challenge mask flag
 * and other mask fields.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle79 : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    val mask = state.maskState.copy(
        isMaskDisplayed = false,
        isChallengeBubbleDisplayed = false	)
    return mask
  }
}
