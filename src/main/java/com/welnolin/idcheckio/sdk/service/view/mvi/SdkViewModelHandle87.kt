/*
 * Returns a copy of the loading view state with the red point hidden, undoing
 * SdkViewModelHandle86, and keeps other fields.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle87 : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    val loadingView = state.loadingViewState.copy(
        isLoadingRedPointDisplayed = false	)
    return loadingView
  }
}
