/*
 * Defines one Screen object keyed by the email-verification route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object CheckEmailScreenData : Screen("registration_email_verification_route")
