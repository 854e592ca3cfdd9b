package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Shows the consent loading; all other consent fields stay as they were.
 */
internal object ConsentLoadingState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.consentState.copy(
        isLoadingDisplay = true	)
  }
}
