/*
 * Reducer that stores the radio choice carried by a SelectConsentItem action in the consent state
 * and enables its button. Any other action type makes the cast throw.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SelectConsentItemState(
    private val action: SdkAction
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.consentState.copy(
        selected = (this.action as SdkAction.SelectConsentItem).radioType,
        isButtonEnabled = true	)
  }
}
