package com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation

import com.webank.common_ui_compose.model.Screen

/**
 * Additional information -> Professional Situation.
 */
object AdditionalInformationProfessionalSituationScreenData :
    Screen(route = "additional_information_professional_situation_page_route")
