package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object HideLoadingViewState : Function1<SdkState, State> {
    // Hides the loading view and clears its third field, the others are kept.
    override fun invoke(state: SdkState) =
        state.loadingViewState.let {
            // The first and third arguments are the changed ones. Values go by position, so
            // reordering the loading view state's fields would change different values.
            it.copy(
                false,
                it.component2(),
                false,
                it.component4(),
                it.component5(),
                it.component6(),
                it.component7(),
                it.component8(),
                it.component9(),
                it.component10()
            )
        }
}
