package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class NavigateToPushProvisioningFailure(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * popBackStack runs before navigate, so the failure result route opens only after popBackStack
     * returns.
     */
    override fun invoke() {
        navController.popBackStack()

        navController.navigate(

            "failure_push_provisioning_result_route"
        )
    }

}
