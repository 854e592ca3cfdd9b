/*
 * Route identifier for the recovery biometric screen.
 */
package com.webank.ui.acquisition.screen.recovery.biometric

import com.webank.common_ui_compose.model.Screen

object RecoveryBiometricScreenData : Screen("recovery_biometric_code_route")
