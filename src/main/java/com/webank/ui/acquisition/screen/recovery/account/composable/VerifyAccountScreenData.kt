/*
 * Singleton screen whose only data is the route string passed to Screen.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import com.webank.common_ui_compose.model.Screen

object VerifyAccountScreenData : Screen(
    "recovery_verify_account_page_route",
)
