/*
 * Declares the route string that navigation uses for the are-you-really-you recovery screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import com.webank.common_ui_compose.model.Screen

object RecoveryAreYouReallyYouScreenData : Screen("recovery_really_you_code_route")
