/*
 * Marker object that stands for the account section as a navigation destination.
 */
package com.webank.ui.account

import com.webank.common_ui_compose.model.NavigationDestination

object AccountNavigation : NavigationDestination
