package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composer
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceSuccessScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class NavLambda15(private val navController : androidx.navigation.NavHostController, private val onContinue : () -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    val viewModel: AccountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)

    // Remembered callback, recreated only when onContinue changes
    composer!!.startReplaceableGroup(1157296644)
    val invalid = composer.changed(onContinue)
    var continueAction = composer.rememberedValue()
    // Empty means nothing has been remembered yet, as on first composition. The wrapper must then
    // be created even if changed reports false.
    if (invalid || continueAction === Composer.Empty) {
      continueAction = NavLambda15_1_1(
        onContinue = onContinue,
      )
      composer.updateRememberedValue(continueAction)
    }
    // The replaceable group has to be closed before the screen composes, or the group nesting no
    // longer matches.
    composer.endReplaceableGroup()
    
    // The cast holds because this group's slot only ever receives a NavLambda15_1_1.
    RecoveryNewDeviceSuccessScreen(
        accountRecoveryNewDeviceViewModel = viewModel,
        onContinue = continueAction as () -> Unit,
    )
  }
}
