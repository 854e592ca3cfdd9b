/*
 * Stores the enterTIN choice in shared Compose state. When the choice is non-null, it also reports
 * it as an analytics event through the view model's tracker.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.analytics.core.model.event.OnBoardingEventTag

class EnterTinToggle(
    private val state: MutableState<Boolean?>,
    private val viewModel: DataReviewViewModel,
) : Function1<Boolean?, Unit> {
    override fun invoke(enterTIN: Boolean?) {
        state.value = enterTIN
        // Resetting to null updates the state but sends no event.
        if (enterTIN != null) {
            val event = OnBoardingEventTag.AddFiscalResidenceEnterTin(isValid = enterTIN)
            viewModel.analyticsTracker.trackEvent(eventTag = event, screenTag = null)
        }
    }
}
