/*
 * Wires the confirm-passcode step of the recovery graph. Back pops one entry, and next saves the
 * passcode on the shared recovery view model before opening the biometric screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable.ConfirmNewPasscodeRecoveryScreen
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel

class ConfirmNewPasscodeRecoveryDestination(
    private val navController: NavHostController,
    private val completeAccountSetup: () -> Unit
)  {
    /**
     * backStackEntry must sit inside "recovery_new_device", because the shared view model lookup
     * throws otherwise.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The recovery view model goes only to the 6_2 callback, which stores the passcode on it;
        // the screen gets a separate Hilt view model.
        val accountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
        // completeAccountSetup is passed as the client service callback.
        ConfirmNewPasscodeRecoveryScreen(
            hiltViewModel<ConfirmNewPasscodeRecoveryViewModel>(),
            ConfirmNewPasscodeRecoveryBack(navController),
            ConfirmNewPasscodeRecoveryNext(accountRecoveryNewDeviceViewModel, navController),
            onNavigateToClientService = completeAccountSetup
        )
    }
}
