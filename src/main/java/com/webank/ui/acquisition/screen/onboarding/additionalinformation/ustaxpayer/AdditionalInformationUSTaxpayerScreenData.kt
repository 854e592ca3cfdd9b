/*
 * Declares the navigation route string under which the US taxpayer onboarding screen is
 * registered.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationUSTaxpayerScreenData :
    Screen("additional_information_us_taxpayer_page_route") {
}
