/*
 * Reducer that rebuilds emrtdState by a positional copy and passes components one to ten back
 * unchanged. Because the arguments are positional, reordering that type's fields would change
 * which field gets false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object RedrawEmrtdReset : Function1<SdkState, State> {
    // Clears only the last field, the others are kept.
    override fun invoke(state: SdkState) = state.emrtdState.let {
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
            false
        )
    }
}
