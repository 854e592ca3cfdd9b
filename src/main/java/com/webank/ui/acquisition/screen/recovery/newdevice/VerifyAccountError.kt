/*
 * Opens the generic error screen whatever exception is reported; the route does not depend on the
 * exception.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData

class VerifyAccountError(
    val navController: NavHostController
) : (Exception) -> Unit {
    override operator fun invoke(it: Exception) {
        navController.navigate(GenericErrorScreenData.route)
    }
}
