/*
 * A singleton Screen that declares the route string for this recovery step.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable

import com.webank.common_ui_compose.model.Screen

object ForgetPasscodeScreenData : Screen("recovery_forget_passcode_route")
