/*
 * Defines the debug menu as a Screen object identified by a fixed route string.
 */
package com.webank.androidapp.ui.screen.debugmenu

import com.webank.common_ui_compose.model.Screen

internal object DebugMenuScreenData : Screen("debug_menu_route")
