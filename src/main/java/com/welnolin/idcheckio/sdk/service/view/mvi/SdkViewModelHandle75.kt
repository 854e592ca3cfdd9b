/*
 * Returns a copy of the consent state with the loading indicator shown and every other consent
 * field kept.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle75 : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    val consent = state.consentState.copy(
        isLoadingDisplay = true	)
    return consent
  }
}
