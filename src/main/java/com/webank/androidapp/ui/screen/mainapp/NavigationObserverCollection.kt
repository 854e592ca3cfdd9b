/*
 * Suspends while collecting the navigator's commands, handing each to a collector that applies it
 * to the NavHostController.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import com.webank.common_ui_compose.navigation.Navigator

suspend fun collectNavigationCommands(navigator: Navigator, navController: NavHostController) {
    navigator.commands.collect(NavigationObserverCollector(navController))
}
