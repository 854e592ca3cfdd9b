package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Hides the consent card and clears selection, cross flag and button state.
 */
internal object SdkViewModelHandle77 : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    val consent = state.consentState.copy(
        isShowed = false,
        radioChosen = null,
        crossClicked = false,
        positiveButton = false	)
    return consent
  }
}
