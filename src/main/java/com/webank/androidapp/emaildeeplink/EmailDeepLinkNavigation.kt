/*
 * Declares a singleton NavigationDestination object with no members of its own.
 */
package com.webank.androidapp.emaildeeplink

import com.webank.common_ui_compose.model.NavigationDestination

object EmailDeepLinkNavigation : NavigationDestination {}
