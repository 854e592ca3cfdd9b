/*
 * Reducer that records the progress from an UpdateEmrtdProgress action and turns the progress bar
 * on, leaving the rest of the emrtd state as it is.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

class UpdateEmrtdProgressState(private val action: SdkAction) :
    Function1<SdkState, State> {
    override fun invoke(state: SdkState) = state.emrtdState.copy(
        showProgressBar = true,
        progress = (action as SdkAction.UpdateEmrtdProgress).progress
    )
}
