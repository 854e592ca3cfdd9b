/*
 * Shows the new passcode step for a back stack entry. The screen gets a view model from Hilt, a
 * callback that forwards the entered string to the confirm route, a callback that pops back, and
 * the caller's completion callback.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryScreen

class ForgotPasscodeNavigation4(
    private val navController: NavHostController,
    private val onComplete: () -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        NewPasscodeRecoveryScreen(
            hiltViewModel(),
            ForgotPasscodeNavigation4_1(navController),
            ForgotPasscodeNavigation4_2(navController),
            onComplete
        )
    }
}
