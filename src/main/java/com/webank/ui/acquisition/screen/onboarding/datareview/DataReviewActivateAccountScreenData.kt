/*
 * Defines a singleton screen object holding one fixed route string.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.common_ui_compose.model.Screen

/**
 * Being an object, every reference shares this exact route.
 */
object DataReviewActivateAccountScreenData: Screen(route ="data_review_information_additional_page_route")
