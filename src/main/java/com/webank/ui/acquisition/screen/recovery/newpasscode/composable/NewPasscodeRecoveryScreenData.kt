/*
 * Navigation destination for the passcode recovery step, identified by its route string.
 */
package com.webank.ui.acquisition.screen.recovery.newpasscode.composable

import com.webank.common_ui_compose.model.Screen

object NewPasscodeRecoveryScreenData : Screen(route = "recovery_pass_code_route")
