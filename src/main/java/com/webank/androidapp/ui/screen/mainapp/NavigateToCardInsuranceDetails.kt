/*
 * Opens the card insurance details screen through the navigation controller with a fixed route
 * string.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController

class NavigateToCardInsuranceDetails(
    private val controller: NavHostController
) : (String) -> Unit {
    override fun invoke(it: String) = controller.navigate(route = "card_insurance_details_route")
}
