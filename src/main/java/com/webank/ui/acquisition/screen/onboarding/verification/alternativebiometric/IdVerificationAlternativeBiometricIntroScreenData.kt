package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import com.webank.common_ui_compose.model.Screen

/**
 * [Screen] Alternative biometric intro Screen Definition
 */
data object IdVerificationAlternativeBiometricIntroScreenData : Screen("id_verification_alternative_identification_welnolin_intro_page_route")
