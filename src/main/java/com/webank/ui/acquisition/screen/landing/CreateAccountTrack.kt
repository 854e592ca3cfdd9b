/*
 * Each time it is invoked, records a create-account analytics event tagged with the landing screen
 * through the view model's trackEvent.
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag

private class CreateAccountTrack(
    private val viewModel: LandingPageViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackEvent(LandingEventTag.CreateAccount, AcquisitionLandingScreenTag.Landing)
    }

}
