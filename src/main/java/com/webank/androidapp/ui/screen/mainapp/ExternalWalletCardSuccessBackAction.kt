package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ExternalWalletCardSuccessBackAction(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * Invoking this only calls popBackStack on the captured navigation controller.
     */
    override fun invoke() {
        navController.popBackStack()
    }

}
