/*
 * Callback with no arguments that goes back one step by popping the held controller's back stack.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class MainAppContainerScreenLambda28(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }

}
