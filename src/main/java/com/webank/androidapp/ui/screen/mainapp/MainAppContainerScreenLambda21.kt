/*
 * Callback with no arguments that swaps the current screen for the push provisioning failure
 * result screen.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class MainAppContainerScreenLambda21(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()

        // The pop runs first, so the failure screen takes the place of the dropped entry instead
        // of stacking above it.
        navController.navigate(

            "failure_push_provisioning_result_route"
        )
    }

}
