package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

import com.webank.common_ui_compose.model.Screen

/**
 * Additional information -> Real Estate Owner.
 */
object AdditionalInformationRealEstateOwnerScreenData :
    Screen(route = "additional_information_real_estate_owner_page_route")
