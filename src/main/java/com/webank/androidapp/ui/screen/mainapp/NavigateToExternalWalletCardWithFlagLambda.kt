package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import com.webank.ui.card.tapandpay.inappverification.navigation.AddExternalWalletCardNavigation

/**
 * Builds a callback that takes a token reference id and navigates to the external wallet card
 * route. It matches the no-flag variant except that the route is built with true.
 */
object NavigateToExternalWalletCardWithFlagLambda {

    @JvmStatic
    fun action(navController: NavHostController): (String) -> Unit {
        return { tokenReferenceId: String ->
            navController.navigate(
                AddExternalWalletCardNavigation.buildRoute(
                    tokenReferenceId,
                    true
                )
            )
        }
    }
}
