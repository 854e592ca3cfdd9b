package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Hides the mask and clears the challenge flag, as HideMaskState does.
 */
internal object HideFaceMaskState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.maskState.copy(
        isMaskDisplayed = false,
        isChallengeBubbleDisplayed = false	)
  }
}
