package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData

class VerifyAccountIdentificationValidated(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        // Uses the same biometric route that ConfirmNewPasscodeRecoveryNext opens after storing the
        // passcode.
        navController.navigate(RecoveryNewDeviceBiometricScreenData.route)
    }
}
