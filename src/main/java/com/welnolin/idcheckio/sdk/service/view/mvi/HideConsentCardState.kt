package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Hides the consent card and clears selection, loading and button state.
 */
internal object HideConsentCardState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.consentState.copy(
        isConsentDisplayed = false,
        selected = null,
        isLoadingDisplay = false,
        isButtonEnabled = false	)
  }
}
