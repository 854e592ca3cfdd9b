package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class NavigateToTransferChooseAccounts(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {

        // The dashboard stays beneath account selection, so back from there returns to it.
        navController.navigate(

            "payment_dashboard_screen_route",

            PopUpToStartDestination(navController)
        )

        navController.navigate(

            "transfer_choose_accounts_screen_route"
        )

    }

}
