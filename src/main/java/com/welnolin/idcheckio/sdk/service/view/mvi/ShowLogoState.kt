package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.LogoState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Must be built with SdkAction.ShowLogo.
 */
internal class ShowLogoState(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(sdkState: SdkState) : LogoState {
        // A given color replaces only the foreground color. With no color, the logo is shown.
        return if ((action as SdkAction.ShowLogo).backgroundColor != null) {
            sdkState.logoState.copy(foregroundColor = action.backgroundColor!!)
        } else {
            sdkState.logoState.copy(isLogoDisplayed = true)
        }
    }
}
