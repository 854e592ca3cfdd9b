package com.webank.common_ui_compose.model

import androidx.navigation.NamedNavArgument

/**
 * A destination of the app's navigation graph: its route, and the full destination (route plus its
 * argument placeholders) with the arguments that it declares. Destinations used only as a type keep
 * the defaults.
 */
interface NavigationDestination {
    val route: String get() = ""
    val destinationArgs: String get() = ""
    val destination: String get() = route
    val arguments: List<NamedNavArgument> get() = emptyList()
}
