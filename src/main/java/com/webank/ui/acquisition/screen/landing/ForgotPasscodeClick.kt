/*
 * Runs the forgot-passcode click callback first, then logs the matching analytics event without a
 * screen tag.
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.analytics.core.model.event.LandingEventTag

private class ForgotPasscodeClick(
    private val onClick: () -> Unit,
    private val viewModel: LandingPageViewModel,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
        viewModel.trackEvent(LandingEventTag.LoginScreenForgotPasscode, null)
    }
}
