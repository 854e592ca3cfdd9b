/*
 * Declares a singleton screen object built from a fixed route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationSavingsScreenData : Screen("additional_information_savings_page_route")
