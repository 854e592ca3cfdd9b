package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Same reset as the failure branch: clears tutorialToShow, dataCardView and documentBitmap.
 */
internal object AcceptResultsReducer : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.tutorialState.copy(
        tutorialToShow = null,
        dataCardView = null,
        documentBitmap = null	)
  }
}
