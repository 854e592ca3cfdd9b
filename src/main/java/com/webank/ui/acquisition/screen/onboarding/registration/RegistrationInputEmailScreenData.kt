/*
 * Route object identifying the registration email input screen by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object RegistrationInputEmailScreenData : Screen("registration_input_email_route")
