/*
 * Declares the additional-information cover page as a single Screen with a fixed route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationCoverScreenData : Screen(
    route = "additional_information_cover_page_route"
)
