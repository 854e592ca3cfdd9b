/*
 * Gives this screen one shared Screen instance with the route recovery_confirmation_page_route.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import com.webank.common_ui_compose.model.Screen

object ConfirmationScreenData : Screen("recovery_confirmation_page_route")
