package com.webank.ui.acquisition.screen.profile.information

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Declares no members of its own beyond NavigationDestination.
 */
object ProfileInformationNavigation : NavigationDestination
