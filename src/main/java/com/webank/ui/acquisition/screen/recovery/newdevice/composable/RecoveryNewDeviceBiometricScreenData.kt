package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

/**
 * Route string for the biometric code screen. Keep it unique.
 */
object RecoveryNewDeviceBiometricScreenData : Screen("recovery_new_device_biometric_code_route")
