/*
 * Back action for the new-passcode step; invoking it pops one entry off the back stack.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

class NewPasscodeRecoveryBack(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
