package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import com.webank.common_ui_compose.model.Screen

/**
 * Screen information for the "Additional Activity Sector" step in the onboarding flow.
 *
 * Defines the route string used for navigation to this screen.
 */
internal object AdditionalInformationActivitySectorScreenData : Screen(
    "additional_information_activity_sector_page_route",
)
