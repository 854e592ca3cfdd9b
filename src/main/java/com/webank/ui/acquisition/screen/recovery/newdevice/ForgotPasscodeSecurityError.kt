/*
 * Serves as an error callback that ignores the exception it receives and always navigates to the
 * generic error screen route.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData

// Forgot passcode security questions error handler.
internal class ForgotPasscodeSecurityError(
    private val navController: NavHostController
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        navController.navigate(GenericErrorScreenData.route)
    }
}
