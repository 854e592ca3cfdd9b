/*
 * Singleton Screen whose only argument is a fixed route string for navigation.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.model.Screen

object DataReviewBiometricWaitingVerificationScreenData : Screen(
    route = "data_review_route_waiting_verification_biometric_page_route"
)
