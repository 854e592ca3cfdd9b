/*
 * A single shared Screen object holding the switch-user debug menu's route string.
 */
package com.webank.ui.acquisition.screen.debug

import com.webank.common_ui_compose.model.Screen

object SwitchUserScreenData : Screen("switch_user_debug_menu_route")
