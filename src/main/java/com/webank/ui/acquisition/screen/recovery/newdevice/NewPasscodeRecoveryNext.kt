/*
 * Next action for the new-passcode step; it opens the confirm screen with the passcode appended as
 * the last route segment.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable.ConfirmNewPasscodeRecoveryNewDeviceScreenData

class NewPasscodeRecoveryNext(
    private val navController: NavHostController
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // For example, passcode 1234 gives the confirm route followed by "/1234".
        navController.navigate("${ConfirmNewPasscodeRecoveryNewDeviceScreenData.route}/$it")
    }
}
