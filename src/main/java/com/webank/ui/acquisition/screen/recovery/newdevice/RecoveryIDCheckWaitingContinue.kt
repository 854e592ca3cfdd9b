/*
 * Handles the ID-check result on the waiting screen. A success goes on to the next recovery step,
 * and a failure opens the failure screen through navigateAndClearNavStack.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.navigateAndClearNavStack
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckFailureScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryNewDeviceScreenData

class RecoveryIDCheckWaitingContinue(private val viewModel : AccountRecoveryNewDeviceViewModel, private val navController : androidx.navigation.NavHostController) : Function1<Boolean, Unit> {
  override fun invoke(ok: Boolean) {
    // On success, the forgotten-passcode flow goes to the new-passcode screen and any other flow
    // goes to biometric setup. For example, ok=true with forgotPasscodeRecoveryFlow=false opens
    // the biometric screen.
    if (ok) navController.navigate(
      route = (if (viewModel.forgotPasscodeRecoveryFlow) NewPasscodeRecoveryNewDeviceScreenData.route else RecoveryNewDeviceBiometricScreenData.route),
    ) else navController.navigateAndClearNavStack(
      routeName = RecoveryIDCheckFailureScreenData.route,
    )
  }
}
