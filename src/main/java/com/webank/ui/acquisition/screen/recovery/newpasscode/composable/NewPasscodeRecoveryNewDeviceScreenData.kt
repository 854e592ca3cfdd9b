/*
 * Navigation destination for the new-device passcode recovery step, identified by its route
 * string.
 */
package com.webank.ui.acquisition.screen.recovery.newpasscode.composable

import com.webank.common_ui_compose.model.Screen

object NewPasscodeRecoveryNewDeviceScreenData : Screen(route = "recovery_pass_code_new_device_route")
