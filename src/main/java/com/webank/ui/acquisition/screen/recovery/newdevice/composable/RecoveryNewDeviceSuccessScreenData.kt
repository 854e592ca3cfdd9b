package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

/**
 * Route string for the recovery success screen. Keep it unique.
 */
object RecoveryNewDeviceSuccessScreenData : Screen("recovery_new_device_success_page_route")
