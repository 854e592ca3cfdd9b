/*
 * Registers a fixed route with no arguments that shows the client service screen, with the
 * callback as its back action.
 */
package com.webank.androidapp.ui.screen.clientservice

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addClientServiceGraph(callback: () -> Unit) {
    composable("client_service_route") {
        ClientServiceScreen(navigateBack = { callback() })
    }
}
