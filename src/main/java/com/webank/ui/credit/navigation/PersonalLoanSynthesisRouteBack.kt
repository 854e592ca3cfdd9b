/*
 * Back callback for the personal loan synthesis screen; it only calls navigateUp.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController

class PersonalLoanSynthesisRouteBack(navController: NavController) : () -> Unit {
    private val nav = navController
    override fun invoke() {
        nav.navigateUp()
    }
}
