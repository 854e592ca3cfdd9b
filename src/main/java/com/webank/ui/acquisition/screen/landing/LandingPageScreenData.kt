/*
 * Declares the landing page as a single Screen identified by "landing_page_route".
 */
package com.webank.ui.acquisition.screen.landing

import com.webank.common_ui_compose.model.Screen

object LandingPageScreenData : Screen("landing_page_route")
