/*
 * Reducer that copies the banner view state with currentIndex back at 0, keeping maxIndex and the
 * other fields.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object ResetCurrentStepState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.bannerViewState.copy(
        currentIndex = 0	)
  }
}
