/*
 * A no-argument callback that leaves the current screen by popping one entry from the controller's
 * back stack.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

class AddNewDeviceNavigation1_10_2(
    private val navController: NavHostController
) : () -> Unit {
     override operator fun invoke() {
        navController.popBackStack()
    }
}
