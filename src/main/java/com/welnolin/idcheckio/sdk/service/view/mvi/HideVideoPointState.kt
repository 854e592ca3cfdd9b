package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Turns off the loading view's red point; reverse of ShowVideoPointState.
 */
internal object HideVideoPointState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.loadingViewState.copy(
        isLoadingRedPointDisplayed = false	)
  }
}
