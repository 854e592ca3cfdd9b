/*
 * Route object identifying the registration passcode screen by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object RegistrationPassCodeScreenData : Screen("registration_pass_code_route")
