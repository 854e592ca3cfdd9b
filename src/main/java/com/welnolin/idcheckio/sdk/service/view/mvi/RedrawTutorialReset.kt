/*
 * Reducer that returns a copy of the current tutorial state with all twenty-one components passed
 * back positionally, except the seventh, which becomes false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object RedrawTutorialReset :
    Function1<SdkState, State> {
    // Clears only the seventh field, the others are kept.
    override fun invoke(state: SdkState) = state.tutorialState.let {
        // The arguments are positional, so adding or reordering fields in the tutorial state
        // changes which one is cleared here.
        it.copy(
            it.component1(),
            it.component2(),
            it.component3(),
            it.component4(),
            it.component5(),
            it.component6(),
            false,
            it.component8(),
            it.component9(),
            it.component10(),
            it.component11(),
            it.component12(),
            it.component13(),
            it.component14(),
            it.component15(),
            it.component16(),
            it.component17(),
            it.component18(),
            it.component19(),
            it.component20(),
            it.component21()
        )
    }
}
