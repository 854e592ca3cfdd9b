package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class DismissPushProvisioningFailure(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * Zero-argument callback whose only effect is calling popBackStack on the controller.
     */
    override fun invoke() {
        navController.popBackStack()
    }

}
