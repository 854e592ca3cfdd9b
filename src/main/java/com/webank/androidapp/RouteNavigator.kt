/*
 * Adapts a NavHostController into a (String) -> Unit that navigates to each route it receives.
 */
package com.webank.androidapp

import androidx.navigation.NavHostController

class RouteNavigator(
    private val controller: NavHostController,
) : (String) -> Unit {
    override fun invoke(route: String) {
        this.controller.navigate(route)
    }
}
