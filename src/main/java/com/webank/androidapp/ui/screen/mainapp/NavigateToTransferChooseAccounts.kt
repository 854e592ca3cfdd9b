package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class NavigateToTransferChooseAccounts(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {

        // This must run before the removal below, since that removal acts on whatever entry this
        // navigation left on top.
        navController.navigate(

            "payment_dashboard_screen_route",

            PopUpToStartDestination(navController)
        )

        // Removes the top back stack entry before opening account selection.
        navController.popBackStack()

        navController.navigate(

            "transfer_choose_accounts_screen_route"
        )

    }

}
