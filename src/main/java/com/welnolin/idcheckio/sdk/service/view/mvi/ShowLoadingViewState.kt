/*
 * Reducer that shows the indeterminate loading layout only while consent is not displayed. It
 * takes the background color from the view model at the moment invoke runs; with
 * isConsentDisplayed true, the flag is set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

class ShowLoadingViewState(
    private val isConsentDisplayed: Boolean,
    private val model: SdkViewModel
) : Function1<SdkState, State> {
    override fun invoke(state: SdkState) = state.loadingViewState.copy(
        isLoadingViewDisplayed = !isConsentDisplayed,
        loadingId = R.layout.idcheckio_sdk_indeterminate_loading_view,
        backgroundColor = model.secondaryBackgroundColor
    )
}
