/*
 * Reducer that sets the debug text from an UpdateDebugText action and forces the debug text to be
 * displayed, whatever its earlier visibility.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

class UpdateDebugTextState(private val action: SdkAction) :
    Function1<SdkState, State> {
    override fun invoke(state: SdkState) = state.debugTextState.copy(
        isDebugTextDisplayed = true,
        debugText = (action as SdkAction.UpdateDebugText).text
    )
}
