/*
 * Declares the navigation route identifier for the data review cover page.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.model.Screen

object DataReviewCoverScreenData : Screen(route = "data_review_cover_page_route")
