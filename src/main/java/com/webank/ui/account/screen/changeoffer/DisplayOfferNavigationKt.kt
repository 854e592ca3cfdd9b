/*
 * Registers the four offer-change screens in a navigation graph and links them in order: offer
 * display, recap, contract signature, confirmation. Each screen gets callbacks that act on the one
 * shared NavHostController, so back and continue push or pop on a single back stack. Offer names
 * travel as encoded path segments from display to recap to signature, and the activation choice is
 * added for signature. Confirmation pops the stack back past the display destination.
 */
package com.webank.ui.account.screen.changeoffer

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureScreen
import com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOffersScreen
import com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferScreen
import com.webank.ui.account.screen.changeoffer.recapoffers.RecapOfferScreen

fun NavGraphBuilder.addChangeOffer(
    navController: NavHostController
){
    composable(
        route = DisplayOfferNavigation.route+"/"+"{$OfferNameArg}",
    ) {
        DisplayOffersScreen(
            navigateBack = {
                navController.popBackStack()
            },
            onContinue = { currentOffer, newOffer ->

                navController.navigate(
                    RecapOfferNavigation.route+"/"+
                            "${Uri.encode(currentOffer.name)}/${Uri.encode(newOffer.name)}")
                //Nav to recap
            }
        )
    }

    composable(
        route = RecapOfferNavigation.route+"/"+"{$CurrentOfferArg}"+"/"+"{$NewOfferArg}",
        arguments = listOf(
            navArgument(CurrentOfferArg) { type = NavType.StringType },
            navArgument(NewOfferArg) { type = NavType.StringType },


        )
    ) {

        // activationNow is interpolated into the route as text, so true becomes the literal third
        // segment true.
        RecapOfferScreen(
            navigateBack = {
                navController.popBackStack()
            },
            onContinue = { currentOffer, newOffer, activationNow ->
                navController.navigate(
                    ChangeOfferContractNavigation.route+"/" +
                            "${Uri.encode(currentOffer.name)}/${Uri.encode(newOffer.name)}/${activationNow}")
            }
        )
    }

    composable(
        route = ChangeOfferContractNavigation.route+"/"+"{$CurrentOfferArg}"+"/"+"{$NewOfferArg}"+"/"+"{$ActivationImmediatelyArg}",
    ) {


        ChangeOfferContractSignatureScreen(
            navigateBack = { navController.popBackStack() },
            onContinue = { navController.navigate(ChangeOfferContractNavigation.confirmationRoute) }
        )
    }

    // The signed change is confirmed here; leaving goes back to the account detail.
    composable(route = ChangeOfferContractNavigation.confirmationRoute) {
        // Popping to the display route pattern with inclusive true removes every destination down
        // to and including the display screen.
        ConfirmationOfferScreen(
            onNavigateToAccountDetail = { navController.popBackStack(DisplayOfferNavigation.route + "/{$OfferNameArg}", true) }
        )
    }
}
