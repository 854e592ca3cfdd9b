package com.webank.ui.acquisition.screen.profile.security

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Singleton destination with no state of its own.
 */
object ProfileSecurityNavigation : NavigationDestination
