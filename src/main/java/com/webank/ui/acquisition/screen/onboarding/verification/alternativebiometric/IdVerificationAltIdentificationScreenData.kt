/*
 * Defines a singleton Screen whose route string identifies the alternative identification step.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import com.webank.common_ui_compose.model.Screen

object IdVerificationAltIdentificationScreenData :
    Screen(route = "id_verification_alternative_identification")
