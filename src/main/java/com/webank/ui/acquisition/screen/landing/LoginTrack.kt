/*
 * Each time it is invoked, logs a login analytics event tagged with the landing screen through the
 * view model.
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag

private class LoginTrack(
    private val viewModel: LandingPageViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackEvent(LandingEventTag.Login, AcquisitionLandingScreenTag.Landing)
    }
}
