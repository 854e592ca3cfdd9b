/*
 * Copies the tutorial sub-state, storing the image from a RegisterImageForRetry action as
 * imageForRetry, with other fields unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class RegisterImageForRetryReducer(private val action: SdkAction): (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.tutorialState.copy(imageForRetry = (action as SdkAction.RegisterImageForRetry).image)
    }
}
