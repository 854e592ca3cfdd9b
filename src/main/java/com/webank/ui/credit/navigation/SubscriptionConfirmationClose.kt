/*
 * Close callback for the confirmation screen; like the back callback, it calls navigateUp.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController

internal class SubscriptionConfirmationClose(navController: NavController) : () -> Unit {
    private val nav = navController
    override fun invoke() {
        nav.navigateUp()
    }
}
