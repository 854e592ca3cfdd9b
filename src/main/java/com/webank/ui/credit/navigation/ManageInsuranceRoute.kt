/*
 * Renders the manage-insurance screen for a back stack entry by reading the contract number and
 * process type from its navigation arguments, and sends back presses to navigateUp.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceScreen

internal class ManageInsuranceRoute(
    private val navController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ManageInsuranceScreen(
            contractNumber = backStackEntry
                .fromNavArgs(ContractNumberArgument.name),
            partnerProcessType = PartnerProcessType.valueOf(
                backStackEntry.fromNavArgs("type")
            ),
            onBackPressed = navController::navigateUp,
        )
    }
}
