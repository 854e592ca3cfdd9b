package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import com.webank.common_ui_compose.model.Screen

/**
 * [Screen] Partnership Screen Definition
 */
data object IdVerificationPartnershipScreenData : Screen("id_verification_alternative_identification_partnership_page_route")
