/*
 * Declares the navigation route string for the yearly income onboarding screen.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationYearlyIncomeScreenData :
    Screen("additional_information_yearly_income_page_route") {
}
