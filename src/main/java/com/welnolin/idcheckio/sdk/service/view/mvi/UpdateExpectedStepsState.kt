/*
 * Reducer that restarts the banner at index 0 and sets maxIndex to the expected step count. For
 * example, an action with 3 steps gives index 0 with maxIndex 3.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class UpdateExpectedStepsState(
    private val action: SdkAction
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.bannerViewState.copy(
        currentIndex = 0,
        maxIndex = (this.action as SdkAction.UpdateExpectedSteps).nbStepsExpected	)
  }
}
