/*
 * Shows the face challenge mask and bubble, placing the quad from a ShowChallengeMask action and
 * the view model's temporary face image.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class ChallengeMaskState(
    private val action: SdkAction,
    private val model: SdkViewModel
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    // Any action other than ShowChallengeMask fails the cast.
    return state.maskState.copy(
        isChallengeMaskDisplayed = true,
        isChallengeBubbleDisplayed = true,
        challengeQuad = (this.action as SdkAction.ShowChallengeMask).quad,
        challengeBitmapFace = this.model.tempFaceImage	)
  }
}
