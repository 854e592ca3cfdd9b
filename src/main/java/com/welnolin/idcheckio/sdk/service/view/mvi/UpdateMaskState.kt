/*
 * Reducer that replaces only the mask quad with the one carried by an UpdateMask action. Other
 * mask fields, such as the challenge flags, stay.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class UpdateMaskState(
    private val action: SdkAction
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.maskState.copy(
        quad = (this.action as SdkAction.UpdateMask).quad	)
  }
}
