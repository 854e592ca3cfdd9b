/*
 * Renders the renewable loan screen for a back-stack entry. It wraps the "contract_number"
 * argument in a ContractNumber and supplies a back callback that navigates up on the same
 * controller.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.ui.credit.screen.renewableloans.RenewableLoanScreen

class RenewableLoanRoute(val navController: NavController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        RenewableLoanScreen(
            navigateBack = RenewableLoanRouteBack(navController),
            contractNumber = ContractNumber(backStackEntry.fromNavArgs("contract_number")),
        )
    }
}
