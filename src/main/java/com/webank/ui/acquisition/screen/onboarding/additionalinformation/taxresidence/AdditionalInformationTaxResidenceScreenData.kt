/*
 * Declares a singleton tax residence screen object built from a fixed route string.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.common_ui_compose.model.Screen

object AdditionalInformationTaxResidenceScreenData :
    Screen("additional_information_tax_residence_page_route")
