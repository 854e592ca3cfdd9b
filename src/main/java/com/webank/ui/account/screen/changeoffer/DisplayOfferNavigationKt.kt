package com.webank.ui.account.screen.changeoffer

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureScreen
import com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOffersScreen
import com.webank.ui.account.screen.changeoffer.recapoffers.recapOfferScreen

fun NavGraphBuilder.addChangeOffer(
    navController: NavHostController
){
    // There is no arguments list here, so OFFER_NAME falls back to the default string argument
    // type.
    composable(
        route = DisplayOfferNavigation.route+"/"+"{$OfferNameArg}",
    ) {
        // Offer names are URI-encoded so a slash or space in a name cannot add or break path
        // segments. The current offer comes before the new offer, matching the recap template.
        DisplayOffersScreen(
            onBack = {
                navController.popBackStack()
            },
            onChangeOffer = { currentOffer, newOffer ->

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

        recapOfferScreen(
            onBack = {
                navController.popBackStack()
            },
            onChangeOffer = { currentOffer, newOffer, activationNow ->
                navController.navigate(
                    ChangeOfferContractNavigation.route+"/" +
                            "${Uri.encode(currentOffer.name)}/${Uri.encode(newOffer.name)}/${activationNow}")
            }
        )
    }

    // ACTIVATION_IMMEDIATELY is not declared, so the Boolean arrives as the string "true" or
    // "false".
    composable(
        route = ChangeOfferContractNavigation.route+"/"+"{$CurrentOfferArg}"+"/"+"{$NewOfferArg}"+"/"+"{$ActivationImmediatelyArg}",
    ) {


        ChangeOfferContractSignatureScreen(
            onBack = { navController.popBackStack() },
            onClose = {}
        )
    }
}
