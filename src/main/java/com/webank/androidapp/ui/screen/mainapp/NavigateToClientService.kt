/*
 * Opens the client service screen through a fixed route that takes no arguments.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController

class NavigateToClientService(
    private val controller: NavHostController
) : () -> Unit {
    override fun invoke() {
        controller.navigate(route = "client_service_route")
    }
}
