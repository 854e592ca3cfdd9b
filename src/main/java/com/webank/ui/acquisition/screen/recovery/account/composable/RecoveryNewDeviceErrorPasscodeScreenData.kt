/*
 * A singleton Screen that carries the fixed route string used to reach this page.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import com.webank.common_ui_compose.model.Screen

object RecoveryNewDeviceErrorPasscodeScreenData :
        Screen(route = "recovery_new_device_passcode_already_existing_page_route")
