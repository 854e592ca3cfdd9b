/*
 * Handles the opposition click by logging its landing-screen analytics event first and then
 * running the supplied callback.
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag

private class OppositionClick(
    private val viewModel: LandingPageViewModel,
    private val onClick: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackEvent(LandingEventTag.Opposition, AcquisitionLandingScreenTag.Landing)
        onClick()
    }

}
