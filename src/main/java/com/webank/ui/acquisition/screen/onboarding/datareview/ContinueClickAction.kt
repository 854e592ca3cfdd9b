/*
 * Handles the continue tap: logs the review-continue analytics event first, then posts true to the
 * view model's save-success event.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.analytics.core.model.event.OnBoardingEventTag

internal class ContinueClickAction(
    private val viewModel: DataReviewViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsTracker.trackEvent(OnBoardingEventTag.ApplicationReviewContinue, null)
        viewModel.saveSuccessEvent.postValue(true)
    }
}
