/*
 * Navigation requests a screen can send: open a route, go back, or pop the back stack down to a
 * route.
 */
package com.webank.common_ui_compose.navigation

sealed class NavigationCommand {
    data class ToDestination(val destination: String) : NavigationCommand()
    object Back : NavigationCommand()
    /**
     * By default this pops to the savings screen route and keeps that entry, because inclusive is
     * false.
     */
    data class PopBackStack(val destination: String = "savings_screen_route", val inclusive: Boolean = false) : NavigationCommand()
}
