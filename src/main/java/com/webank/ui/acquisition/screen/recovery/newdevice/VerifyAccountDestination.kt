/*
 * Builds the verify-account screen with the recovery view model taken from the controller, plus
 * one navigation callback per outcome: back, validated passcode, validated identification,
 * forgotten passcode and error.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.account.composable.VerifyAccountScreen

class VerifyAccountDestination(
    private val navController: NavHostController
){
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val accountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
        // Arguments are positional, so this order must follow VerifyAccountScreen's parameter
        // list.
        VerifyAccountScreen(
            accountRecoveryNewDeviceViewModel,
            VerifyAccountBack(navController),
            VerifyAccountPasscodeValidated(navController),
            VerifyAccountIdentificationValidated(navController),
            VerifyAccountForgotPasscode(navController),
            VerifyAccountError(navController)
        )
    }

}
