/*
 * Back callback for the subscription confirmation screen; it navigates up one level.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavController

internal class SubscriptionConfirmationBack(navController: NavController) : () -> Unit {
    private val nav = navController
    override fun invoke() {
        nav.navigateUp()
    }
}
