/*
 * Declares one shared Screen object, built with the route string for the additional-information
 * nationalities page.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationNationalitiesScreenData : Screen(
    "additional_information_nationalities_page_route"
)
