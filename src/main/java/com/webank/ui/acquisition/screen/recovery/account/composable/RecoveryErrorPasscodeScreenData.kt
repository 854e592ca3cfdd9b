/*
 * A singleton Screen whose fixed route string identifies this error page.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import com.webank.common_ui_compose.model.Screen

object RecoveryErrorPasscodeScreenData: Screen("recovery_passcode_already_existing_page_route")
