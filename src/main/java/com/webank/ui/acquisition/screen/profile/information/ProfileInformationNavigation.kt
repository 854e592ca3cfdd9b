/*
 * Names the route that the nested graph in addProfileInformationNavigation registers.
 */
package com.webank.ui.acquisition.screen.profile.information

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object ProfileInformationNavigation : Screen("profile_information_route"), NavigationDestination
