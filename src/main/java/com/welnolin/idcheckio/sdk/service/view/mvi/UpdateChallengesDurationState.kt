/*
 * Reducer that copies the mask state with challengeDuration taken from an UpdateChallengesDuration
 * action and converted with toFloat. The rest of the mask state is kept.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class UpdateChallengesDurationState(
    private val action: SdkAction
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.maskState.copy(
        challengeDuration = (this.action as SdkAction.UpdateChallengesDuration).duration.toFloat()	)
  }
}
