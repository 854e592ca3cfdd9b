package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

// Forgot passcode security questions back handler.
internal class ForgotPasscodeSecurityBack(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Delegates to popBackStack on the controller it was built with and keeps no other state.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
