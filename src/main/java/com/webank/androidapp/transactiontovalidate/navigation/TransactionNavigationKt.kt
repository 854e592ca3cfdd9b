/*
 * Registers three composable routes on a NavGraphBuilder: the validation screen and two result
 * screens. The validation screen gets the shared NavController and the authentication controller.
 * Either result screen, when dismissed, sends the user back to a new validation screen rather than
 * the old one.
 */
package com.webank.androidapp.transactiontovalidate.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.androidapp.transactiontovalidate.result.TransactionResultFailureScreen
import com.webank.androidapp.transactiontovalidate.result.TransactionResultSuccessScreen
import com.webank.androidapp.transactiontovalidate.screen.TransactionToValidateScreen
import com.webank.utils.authentication.AuthenticationController

fun NavGraphBuilder.transactionToValidateGraph(
    navController: NavController,
    authenticationController: AuthenticationController,
    action: () -> Unit,
    onError: (Exception) -> (Unit),
) {
    // navigateBack only forwards to the caller's action, so what leaving the flow does is decided
    // outside this graph.
    composable(route = "transaction_card_screen_route",) {
        TransactionToValidateScreen(
            authenticationController = authenticationController,
            navigateBack = { action() },
            navController = navController
        )
    }

    composable(route = "failure_transaction_route") {
        // The inclusive pop removes the validation entry and everything above it, including this
        // result screen, before a new validation entry is pushed.
        TransactionResultFailureScreen(navigateBack = {
            navController.popBackStack("transaction_card_screen_route", true)
            navController.navigate("transaction_card_screen_route")
        })
    }

    composable(route = "success_transaction_route") {
        // Same reset as the failure route, so both outcomes end on a freshly created validation
        // screen.
        TransactionResultSuccessScreen(navigateBack = {
            navController.popBackStack("transaction_card_screen_route", true)
            navController.navigate("transaction_card_screen_route")
        })
    }
}
