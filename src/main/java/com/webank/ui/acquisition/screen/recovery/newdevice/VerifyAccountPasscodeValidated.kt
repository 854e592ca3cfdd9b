/*
 * After the passcode is validated on verify-account, continues to the are-you-really-you step by
 * navigating to its route.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryAreYouReallyYouScreenData

class VerifyAccountPasscodeValidated(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(RecoveryAreYouReallyYouScreenData.route)
    }
}
