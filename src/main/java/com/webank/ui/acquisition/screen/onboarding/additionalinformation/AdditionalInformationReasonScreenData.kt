/*
 * Declares the reason screen as a Screen singleton whose only data is its route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationReasonScreenData :
    Screen("additional_information_reason_page_route")
