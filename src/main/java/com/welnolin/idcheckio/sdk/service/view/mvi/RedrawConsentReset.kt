/*
 * Resets one flag in the consent state after a redraw, passing all 12 fields to copy by position.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object RedrawConsentReset :
    Function1<SdkState, State> {
    // Clears only the last field, the others are kept.
    override fun invoke(state: SdkState) = state.consentState.let {
        // Because the arguments are positional, reordering the consent state's properties would
        // change which field receives false.
        it.copy(
            it.component1(),
            it.component2(),
            it.component3(),
            it.component4(),
            it.component5(),
            it.component6(),
            it.component7(),
            it.component8(),
            it.component9(),
            it.component10(),
            it.component11(),
            false
        )
    }
}
