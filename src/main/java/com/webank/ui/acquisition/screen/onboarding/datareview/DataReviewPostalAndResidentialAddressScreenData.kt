package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.model.Screen

/**
 * Screen data object for the postal and residential address page.
 *
 * This object defines the route for the postal and residential address page.
 */
object DataReviewPostalAndResidentialAddressScreenData :
    Screen(route = "data_review_postal_residential_address_page_route")
