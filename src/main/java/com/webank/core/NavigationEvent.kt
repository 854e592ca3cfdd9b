/*
 * Closed set of navigation targets: going back or the landing screen.
 */
package com.webank.core

sealed class NavigationEvent {
    object Back : NavigationEvent()

    object LandingScreen : NavigationEvent()
}
