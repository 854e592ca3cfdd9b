/*
 * Hides both the challenge bubble and the challenge mask, and leaves the document mask flag and
 * quads untouched.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle85 : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    val mask = state.maskState.copy(
        isChallengeBubbleDisplayed = false,
        isChallengeMaskDisplayed = false	)
    return mask
  }
}
