package com.webank.ui.acquisition.screen.profile.security

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

/**
 * Names the same route string that addProfileSecurityNavigation registers for its nested graph.
 */
object ProfileSecurityNavigation : Screen("profile_security_route"), NavigationDestination
