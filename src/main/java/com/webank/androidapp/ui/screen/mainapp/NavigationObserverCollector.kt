/*
 * Turns each navigation command from the flow into a NavHostController call: navigate to a
 * destination, pop back to a given destination (optionally including it), or pop a single entry.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import com.webank.common_ui_compose.navigation.NavigationCommand
import kotlinx.coroutines.flow.FlowCollector

class NavigationObserverCollector(private val navController: NavHostController) : FlowCollector<NavigationCommand> {
    override suspend fun emit(command: NavigationCommand) {
        // Any other command subtype falls to the else branch and is silently ignored.
        when (command) {
            is NavigationCommand.ToDestination -> navController.navigate(command.destination)
            is NavigationCommand.PopBackStack -> navController.popBackStack(
                command.destination,
                command.inclusive
            )
            NavigationCommand.Back -> navController.popBackStack()
            else -> Unit
        }
    }
}
