/*
 * Defines a singleton Screen whose route string identifies the alternative-verification waiting
 * page.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import com.webank.common_ui_compose.model.Screen

object IdVerificationAltWaitingScreenData :
    Screen(route = "id_verification_alt_waiting_page_route")
