package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Clears only isChallengeMaskDisplayed; the bubble and challenge settings are kept.
 */
internal object HideFaceChallengeState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.maskState.copy(
        isChallengeMaskDisplayed = false	)
  }
}
