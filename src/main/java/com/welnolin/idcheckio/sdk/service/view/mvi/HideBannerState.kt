/*
 * Hides the banner view and leaves the other banner view fields unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object HideBannerState : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.bannerViewState.copy(
        isBannerViewDisplayed = false	)
  }
}
