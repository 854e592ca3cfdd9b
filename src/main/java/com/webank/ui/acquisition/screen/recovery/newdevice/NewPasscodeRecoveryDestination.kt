/*
 * Renders the new-passcode screen for a navigation entry. It gives the screen a view model from
 * hiltViewModel, a next action that carries the passcode in the route, a back action that pops,
 * and the completion callback this destination was built with.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryScreen

class NewPasscodeRecoveryDestination(
    private val navController: NavHostController,
    private val onComplete: () -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A fresh next and back object is made on each recomposition; both hold only the
        // controller.
        NewPasscodeRecoveryScreen(
            hiltViewModel(),
            NewPasscodeRecoveryNext(navController),
            NewPasscodeRecoveryBack(navController),
            onComplete
        )
    }
}
