/*
 * Declares a memberless singleton object implementing the navigation destination type.
 */
package com.webank.androidapp.ui.screen.clientservice

import com.webank.common_ui_compose.model.NavigationDestination

object ClientServiceNavigation : NavigationDestination
