/*
 * Back callback for the insurance synthesis screen; it calls navigateUp on the held controller.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController

internal class InsuranceSynthesisRouteBack(navController: NavController) : () -> Unit {
    private val nav = navController
    override fun invoke() {
        nav.navigateUp()
    }
}
