/*
 * Route object identifying the registration verified email screen by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object RegistrationVerifiedEmailScreenData : Screen("registration_verified_email_route")
