/*
 * Adds a destination to the Compose navigation graph that shows the card insurance services screen
 * with a Hilt-provided view model and a back action that leaves the screen.
 */
@file:JvmName("CardInsuranceServiceNavigationKt")

package com.webank.ui.credit.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesScreen
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel

/**
 * Creates the navigation between [CardInsuranceDetailsScreen] and [CardInsuranceServicesScreen].
 */
@ExperimentalComposeUiApi
internal fun NavGraphBuilder.cardInsuranceServices(navController: NavHostController) {
    // Any navigation to this route string opens this screen.
    composable(route = CardInsuranceServicesNavigation.route) {
        // Inside composable, hiltViewModel is scoped to this back stack entry, so the view model
        // lives until the entry is popped; navigateUp's Boolean result is ignored.
        CardInsuranceServicesScreen(
            hiltViewModel<CardInsuranceServicesViewModel>(),
            onBack = { navController.navigateUp() }
        )
    }
}
