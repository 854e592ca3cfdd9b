/*
 * Opens the forgot-passcode screen from verify-account; the string argument does not affect the
 * route, which is always the same.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable.ForgetPasscodeScreenData

class VerifyAccountForgotPasscode(
    val navController: NavHostController
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        navController.navigate(ForgetPasscodeScreenData.route)
    }
}
