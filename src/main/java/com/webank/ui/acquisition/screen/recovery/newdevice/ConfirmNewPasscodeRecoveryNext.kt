/*
 * Next action for the confirm-passcode step. It stores the entered passcode on the recovery view
 * model it was given, then opens the biometric screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class ConfirmNewPasscodeRecoveryNext(
    private val accountRecoveryNewDeviceViewModel: AccountRecoveryNewDeviceViewModel,
    private val navController: NavHostController
) : (String) -> Unit {
    override operator fun invoke(passcode: String) {
        // This is set before navigate, so the passcode is already on the view model when the
        // biometric route opens.
        accountRecoveryNewDeviceViewModel.passcode = passcode
        navController.navigate(RecoveryNewDeviceBiometricScreenData.route)
    }
}
