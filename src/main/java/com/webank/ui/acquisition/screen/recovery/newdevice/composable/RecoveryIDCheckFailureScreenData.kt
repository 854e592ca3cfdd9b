package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

/**
 * Route string for the ID check failure screen. Keep it unique.
 */
object RecoveryIDCheckFailureScreenData : Screen("recovery_id_check_failure_page_route")
