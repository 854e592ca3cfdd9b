/*
 * Defines the route string under which navigation finds the identity-verification terms and
 * privacy screen.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import com.webank.common_ui_compose.model.Screen

object IdVerificationTermsPrivacyScreenData : Screen("id_verification_terms_privacy_page_route")
