/*
 * Registers the mandate details screen in a navigation graph and passes the caller's back, client
 * service and error callbacks through to the screen.
 */
package com.webank.ui.payment.transfers.mandate.details

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.NavigationDestination

internal object MandateDetailsNavigation : NavigationDestination


fun NavGraphBuilder.addMandateDetailsDestination(
    onBack: () -> Unit,
    openClientService: () -> Unit,
    goToErrorScreen: () -> Unit
) {
    // The argument name in braces must match the key that the view model reads from its saved
    // state.
    composable(
        route = "direct_debit_details_screen_route/{mandate_details_arg}",
    ) {
        MandateDetailsScreen(
            onContactClientClickAction = openClientService,
            navigateBack = onBack,
            onError = goToErrorScreen
        )
    }
}
