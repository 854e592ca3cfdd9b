package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class NavLambda2_1(private val viewModel : AccountRecoveryNewDeviceViewModel, private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // The in-memory flag and its savedStateHandle copy are both cleared, so they agree before popBackStack
    // runs.
    viewModel.forgotPasscodeRecoveryFlow = false
    viewModel.savedStateHandle["IS_FORGOT_PASSCODE_RECOVERY_FLOW_KEY"] = false
    navController.popBackStack()
  }
}
