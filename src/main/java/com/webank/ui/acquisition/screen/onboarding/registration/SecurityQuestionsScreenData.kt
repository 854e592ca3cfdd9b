/*
 * Route object identifying the registration security questions screen by its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.common_ui_compose.model.Screen

object SecurityQuestionsScreenData : Screen("registration_security_questions_route")
