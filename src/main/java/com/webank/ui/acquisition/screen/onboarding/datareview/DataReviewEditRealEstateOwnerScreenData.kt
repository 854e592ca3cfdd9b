/*
 * Gives the route key for the screen that edits real estate ownership.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.model.Screen

object DataReviewEditRealEstateOwnerScreenData : Screen("data_review_edit_real_estate_route")
