package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController

/**
 * Builds a callback that ignores its Boolean argument and always navigates to the fixed
 * transaction card route.
 */
object NavigateToTransactionCardLambda {

    @JvmStatic
    fun action(navController: NavHostController): (Boolean) -> Unit {
        return {
            navController.navigate("transaction_card_screen_route")
        }
    }
}
