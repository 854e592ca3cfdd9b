/*
 * Opens the consent UI only when the landing state is a successful landing, and ignores the click
 * otherwise.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class OpenConsentIfSuccess (
    private val modelState: State<LandingPageModel>,
    private val viewModel: LandingPageViewModel,
    private val activity: FragmentActivity
) : Function0<Unit> {

    override fun invoke() {
        if (modelState.value.landingState is LandingState.SuccessLanding)
            // openConsentUI suspends, so it runs in a coroutine on the view model's scope and not
            // inside the click call.
            viewModel.viewModelScope.launch {
                viewModel.openConsentUI(activity)
            }
    }

}
