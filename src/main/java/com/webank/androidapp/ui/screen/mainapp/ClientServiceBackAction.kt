package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ClientServiceBackAction(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * Each invocation calls popBackStack once, with no route or arguments involved.
     */
    override fun invoke() {
        navController.popBackStack()
    }

}
