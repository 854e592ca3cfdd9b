/*
 * Singleton Screen that passes one constant route string to the Screen constructor.
 */
package com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable

import com.webank.common_ui_compose.model.Screen

object ConfirmNewPasscodeRecoveryScreenData : Screen("recovery_confirm_pass_code_route")
