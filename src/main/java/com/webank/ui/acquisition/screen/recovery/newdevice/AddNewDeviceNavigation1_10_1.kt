/*
 * A callback with no arguments that goes back one step by popping the top destination off the
 * navigation back stack.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

class AddNewDeviceNavigation1_10_1(
    private val navController: NavHostController

) : () -> Unit {
     override operator fun invoke() {
         navController.popBackStack()
    }
}
