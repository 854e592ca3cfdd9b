package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Clears tutorialToShow, dataCardView and documentBitmap in the tutorial state after declined results.
 */
internal object DeclineResultsReducer : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.tutorialState.copy(
        tutorialToShow = null,
        dataCardView = null,
        documentBitmap = null	)
  }
}
