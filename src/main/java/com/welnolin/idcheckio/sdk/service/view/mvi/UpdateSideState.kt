/*
 * Reducer that copies the tutorial state with actualSide taken from an UpdateSide action. Other
 * action types make the cast throw.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class UpdateSideState(
    private val action: SdkAction
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.tutorialState.copy(
        actualSide = (this.action as SdkAction.UpdateSide).actualSide	)
  }
}
