package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

object HideEmrtdState :
    Function1<SdkState, State> {
    /**
     * Only isBottomSheetDisplayed changes and the rest of the eMRTD state is kept.
     */
    override fun invoke(state: SdkState) = state.emrtdState.copy(isBottomSheetDisplayed = false)
}
