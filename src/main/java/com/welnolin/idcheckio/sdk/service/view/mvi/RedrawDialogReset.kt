/*
 * Reducer from the whole SDK state to a new dialog state, built by a positional copy of the
 * current dialog state that passes each component back except one boolean, which is forced to
 * false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object RedrawDialogReset : Function1<SdkState, State> {
    // Clears only the sixth field, the others are kept.
    override fun invoke(state: SdkState) = state.dialogState.let {
        it.copy(
            it.component1(),
            it.component2(),
            it.component3(),
            it.component4(),
            it.component5(),
            false,
            it.component7(),
            it.component8()
        )
    }
}
