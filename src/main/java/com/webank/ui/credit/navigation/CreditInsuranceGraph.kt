/*
 * Builds the nested credit insurance navigation graph and supplies helpers that read URI-decoded
 * string arguments from a back stack entry. addCreditInsuranceGraph registers every destination of
 * the flow inside one nested graph that shares the controller. fromNavArgs wraps
 * getDecodedArgument and turns a missing argument into an empty string.
 */
package com.webank.ui.credit.navigation

import android.net.Uri
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation

@ExperimentalComposeUiApi
fun NavGraphBuilder.addCreditInsuranceGraph(navController: NavHostController) {
    // Navigating to CreditInsuranceNavigation.route opens the home destination first, because home
    // is the start destination.
    navigation(
        startDestination = CreditInsuranceHomeNavigation.route,
        route = CreditInsuranceNavigation.route
    ) {
        creditInsuranceHome(navController)
        myProducts(navController)
        cardInsuranceDetails(navController)
        cardInsuranceServices(navController)
        productDetails(navController)
        partnerProcess(navController)
        subscriptionConfirmation(navController)
        manageInsurance(navController)
        insuranceSynthesis(navController)
        personalLoanSynthesis(navController)
        renewableLoan(navController)
    }
}

/**
 * Reads the argument [key] of this entry and URI-decodes it.
 */
fun NavBackStackEntry.getDecodedArgument(key: String): String? =
    Uri.decode(arguments?.getString(key))

/**
 * Reads the argument [key] of this entry, URI-decoded; an absent argument reads as "".
 */
fun NavBackStackEntry.fromNavArgs(key: String): String = getDecodedArgument(key).orEmpty()
