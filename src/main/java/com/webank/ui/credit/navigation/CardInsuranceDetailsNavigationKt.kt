/*
 * Registers the card insurance details screen under its route and wires both of its callbacks to
 * the shared controller. One callback pushes the services route onto the back stack, and the other
 * pops this screen with navigateUp.
 */
@file:JvmName("CardInsuranceDetailsNavigationKt")

package com.webank.ui.credit.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsScreen

/**
 * Adds the [CardInsuranceDetailsScreen] destination.
 */
@ExperimentalComposeUiApi
internal fun NavGraphBuilder.cardInsuranceDetails(navController: NavHostController) {
    composable(route = CardInsuranceDetailsNavigation.route ) {
        // Both lambdas capture the controller handed to the graph builder, so they act on the same
        // back stack as the rest of the flow.
        CardInsuranceDetailsScreen(
            navigateToInsuranceServices = { navController.navigate(route = CardInsuranceServicesNavigation.route) },
            onBack = { navController.navigateUp() }
        )
    }
}
