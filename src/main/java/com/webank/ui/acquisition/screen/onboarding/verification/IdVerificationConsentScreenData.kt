/*
 * Route object that names the ID verification consent page through Screen.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import com.webank.common_ui_compose.model.Screen

object IdVerificationConsentScreenData : Screen("id_verification_consent_page_route")
