/*
 * A navigation destination set only by its route, so destination equals route.
 */
package com.webank.common_ui_compose.model

open class Screen(override val route: String) : NavigationDestination
