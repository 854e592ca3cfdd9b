/*
 * Registers the screen that adds a card to Google Pay. It builds the screen's route from the base
 * template plus five path placeholders, and passes the caller's back and pending-state callbacks
 * to the view-model-backed screen.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.card.tapandpay.pushprovisioning.screen.AddCardIntoGooglePayScreenWithViewModel
import com.webank.utils.authentication.AuthenticationController

fun NavGraphBuilder.addCardToGooglePayGraph(
    authController: AuthenticationController,
    onBackNavigation: (originToken: String) -> Unit,
    onFinishPendingStates: () -> Unit,
) {
    // A navigate call must fill all five segments in this order. Only the physical-card flag is
    // declared as Boolean; the other four placeholders have no declared type, so Navigation
    // Compose treats them as strings.
    composable(
        route = GooglePayCardNavigation
            .routeTemplate.plus("/{card_id_to_add_to_google_pay}")
            .plus("/{pan_number_of_card_id_to_add_to_google_pay}")
            .plus("/{card_is_physical_to_add_to_google_pay}")
            .plus("/{card_offer_card_id_to_add_to_google_pay}")
            .plus("/{token_ref_id_on_pending}"),
        arguments = listOf(
            navArgument("card_is_physical_to_add_to_google_pay") { type = NavType.BoolType }
        ),
    ) {
        // Back navigation hands the screen an origin token string. The failure-screen callback is
        // wired to onFinishPendingStates.
        AddCardIntoGooglePayScreenWithViewModel(
            authController = authController,
            returnToCardMainScreen = onBackNavigation,
            navigateToPushProvisioningFailureScreen = onFinishPendingStates
        )
    }
}
