/*
 * Defines this step's navigation screen and its route string.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable

import com.webank.common_ui_compose.model.Screen

object VerifySecurityQuestionsScreenData : Screen("recovery_security_questions_route") {
}
