package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ExternalWalletCardFailureBackAction(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * Nothing beyond popBackStack happens here, and no navigation target is chosen.
     */
    override fun invoke() {
        navController.popBackStack()
    }

}
