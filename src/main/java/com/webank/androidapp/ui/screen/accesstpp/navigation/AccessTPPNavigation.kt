/*
 * Declares a memberless singleton object implementing the navigation destination type.
 */
package com.webank.androidapp.ui.screen.accesstpp.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object AccessTPPNavigation : NavigationDestination
