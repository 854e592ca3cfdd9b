package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreen

class ForgotPasscodeNavigation3(
    private val navController: NavHostController,
    private val onComplete: () -> Unit
){
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The recovery view model is fetched once here and handed only to the second callback; the
        // screen itself receives a separate Hilt view model.
        val accountRecoveryNewDeviceViewModel = getAccountRecoveryNewDeviceViewModel(navController, backStackEntry)
        // Callbacks are passed by position, so their order must match the screen's parameter list;
        // ForgotPasscodeNavigation3_3 is a shared object, not a new instance.
        VerifySecurityQuestionsScreen(
            hiltViewModel(),
            ForgotPasscodeNavigation3_1(navController),
            ForgotPasscodeNavigation3_2(accountRecoveryNewDeviceViewModel, navController),
            ForgotPasscodeNavigation3_3,
            ForgotPasscodeNavigation3_4(navController),
            onComplete
        )
    }
}
