/*
 * Registers the inbound mobility screen under InboundMobilityNavigation's route and passes the
 * caller's navigate and back lambdas straight through, so the host graph decides where each action
 * leads.
 */
package com.webank.ui.account.screen.inboundmobility.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.account.screen.inboundmobility.InboundMobilityScreen

fun NavGraphBuilder.inboundMobilityGraph(
    onNavigate: (route: String) -> Unit,
    onBack: () -> Unit
) {
    composable(route = InboundMobilityNavigation.route) {

        InboundMobilityScreen(
            navigateToInboundMobility = onNavigate,
            navigateBack = onBack
        )
    }
}
