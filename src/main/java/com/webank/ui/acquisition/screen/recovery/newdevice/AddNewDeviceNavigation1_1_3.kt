/*
 * A no-argument callback that navigates to RecoveryNewDeviceBiometricScreenData.route. Each call
 * pushes another entry onto the back stack, because navigate is called without single-top options.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData

class AddNewDeviceNavigation1_1_3(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(RecoveryNewDeviceBiometricScreenData.route)
    }
}
