/*
 * Builds a callback that takes a token reference id and navigates to the external wallet card
 * route, built with its flag set to false.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import com.webank.ui.card.tapandpay.inappverification.navigation.AddExternalWalletCardNavigation

object NavigateToExternalWalletCardLambda {

    @JvmStatic
    fun action(navController: NavHostController): (String) -> Unit {
        return { tokenReferenceId: String ->
            navController.navigate(AddExternalWalletCardNavigation.buildRoute(tokenReferenceId, false))
        }
    }
}
