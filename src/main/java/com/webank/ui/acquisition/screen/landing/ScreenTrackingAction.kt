/*
 * Each time it is invoked, reports a landing screen view to the view model's analytics tracker.
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag

private class ScreenTrackingAction(private val viewModel: LandingPageViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.analyticsTracker.trackScreen(AcquisitionLandingScreenTag.Landing)
    }
}
