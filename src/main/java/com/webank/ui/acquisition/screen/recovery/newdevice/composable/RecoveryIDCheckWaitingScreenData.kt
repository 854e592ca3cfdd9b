package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

/**
 * Route string for the ID check waiting screen. Keep it unique.
 */
object RecoveryIDCheckWaitingScreenData : Screen("recovery_id_check_waiting_page_route")
