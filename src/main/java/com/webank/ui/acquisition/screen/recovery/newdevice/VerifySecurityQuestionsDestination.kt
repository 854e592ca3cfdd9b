package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreen

class VerifySecurityQuestionsDestination(
    private val navController: NavHostController,
    private val onComplete: () -> Unit
){
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The recovery view model is fetched once here and handed only to the second callback; the
        // screen itself receives a separate Hilt view model.
        val accountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
        // Callbacks are passed by position, so their order must match the screen's parameter list;
        // ForgotPasscodeSecurityNoOp is a shared object, not a new instance.
        VerifySecurityQuestionsScreen(
            hiltViewModel(),
            ForgotPasscodeSecurityBack(navController),
            ForgotPasscodeSecurityVerified(accountRecoveryNewDeviceViewModel, navController),
            ForgotPasscodeSecurityNoOp,
            ForgotPasscodeSecurityError(navController),
            onComplete
        )
    }
}
