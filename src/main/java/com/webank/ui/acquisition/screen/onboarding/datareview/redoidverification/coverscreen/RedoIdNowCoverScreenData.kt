/*
 * A singleton that is both a Screen, built from a fixed route string, and a NavigationDestination.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.coverscreen

import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.common_ui_compose.model.Screen

object RedoIdNowCoverScreenData : Screen("redo_idnow_cover_page_route"), NavigationDestination
