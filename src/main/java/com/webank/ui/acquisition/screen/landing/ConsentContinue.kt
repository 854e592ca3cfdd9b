/*
 * Click handler that calls onClick only in dev, mock or REC configurations, and does nothing in
 * any other.
 */
package com.webank.ui.acquisition.screen.landing

private class ConsentContinue (
    private val viewModel: LandingPageViewModel,
    private val onClick: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        with(viewModel.appConfig) {
            if (isDevOrMock() || environment == "REC")
                onClick()
        }
    }

}
