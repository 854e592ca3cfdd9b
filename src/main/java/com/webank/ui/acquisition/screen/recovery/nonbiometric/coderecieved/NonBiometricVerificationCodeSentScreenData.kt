/*
 * Declares the route string that identifies the non-biometric recovery code-sent screen in
 * navigation.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved

import com.webank.common_ui_compose.model.Screen

object NonBiometricVerificationCodeSentScreenData : Screen(
    "recovery_non_bio_code_sent_page_route"
)
