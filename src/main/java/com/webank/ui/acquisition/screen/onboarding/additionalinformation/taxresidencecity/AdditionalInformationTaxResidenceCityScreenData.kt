/*
 * Registers the tax residence city screen under a fixed route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationTaxResidenceCityScreenData : Screen(
    "additional_information_tax_residence_city_page_route"
)
