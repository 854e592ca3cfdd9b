/*
 * Singleton Screen whose fixed route string sets this destination apart from the other
 * confirmation screen.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable

import com.webank.common_ui_compose.model.Screen

object ConfirmNewPasscodeRecoveryNewDeviceScreenData : Screen("recovery_confirm_pass_code_new_device_route")
