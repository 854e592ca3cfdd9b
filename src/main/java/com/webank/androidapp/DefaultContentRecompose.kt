/*
 * Holds the three view models, so DefaultContent can be emitted later through a plain composable
 * call with no arguments at the call site.
 */
package com.webank.androidapp

import androidx.compose.runtime.Composable
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel

class DefaultContentRecompose(

    private val viewModel: HomeViewModel,

    private val forceUpgradeViewModel: ForceUpgradeViewModel,

    private val serviceAvailabilityViewModel: ServiceAvailabilityViewModel

) {

    /** Recomposes [DefaultContent] with the same view models. */

    @Composable

    operator fun invoke() {

        // The arguments are passed by position, so their order must match DefaultContent's
        // parameters.
        DefaultContent(

            viewModel,

            forceUpgradeViewModel,

            serviceAvailabilityViewModel

        )

    }
}
