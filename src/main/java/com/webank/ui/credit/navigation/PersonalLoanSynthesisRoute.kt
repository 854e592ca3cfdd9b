/*
 * Renders the personal loan synthesis screen for a back-stack entry. It wraps the
 * "contract_number" argument in a ContractNumber and gives the screen a back callback bound to the
 * same controller.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoanSynthesisScreen

class PersonalLoanSynthesisRoute(val navController: NavController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        PersonalLoanSynthesisScreen(
            navigateBack = PersonalLoanSynthesisRouteBack(navController),
            contractNumber = ContractNumber(backStackEntry.fromNavArgs("contract_number")),
        )
    }
}
