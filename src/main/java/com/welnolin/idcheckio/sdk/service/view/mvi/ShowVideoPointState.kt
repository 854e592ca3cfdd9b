package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Turns on the loading view's red point; reverse of HideVideoPointState.
 */
internal object ShowVideoPointState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.loadingViewState.copy(
        isLoadingRedPointDisplayed = true	)
  }
}
