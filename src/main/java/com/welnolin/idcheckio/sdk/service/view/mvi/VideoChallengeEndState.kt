package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Switches off the challenge bubble and the challenge mask; visibility is untouched.
 */
internal object VideoChallengeEndState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.maskState.copy(
        isChallengeBubbleDisplayed = false,
        isChallengeMaskDisplayed = false	)
  }
}
