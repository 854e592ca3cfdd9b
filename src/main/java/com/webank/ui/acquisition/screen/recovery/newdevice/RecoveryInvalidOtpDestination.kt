/*
 * Shows the customer-service screen for an invalid recovery OTP, wired to the app's navigation
 * controller.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryInvalidOtpCustomerServiceScreen

class RecoveryInvalidOtpDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Back pops one entry off navController's stack, returning to the destination below this
        // one.
        RecoveryInvalidOtpCustomerServiceScreen(
            navigateBack = { navController.popBackStack() },
        )
    }
}
