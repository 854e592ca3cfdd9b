/*
 * Registers the opposition page as a Screen with the route opposition_page_route.
 */
package com.webank.ui.acquisition.screen.opposition

import com.webank.common_ui_compose.model.Screen

object OppositionScreenData : Screen("opposition_page_route")
