/*
 * Renders the insurance synthesis screen for one back-stack entry. It reads the contract number
 * from the "contract_number" argument and wires two NavController-backed callbacks: one goes back,
 * and the other opens the mobile-insurance partner process.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisScreen

class InsuranceSynthesisRoute(val navController: NavController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        InsuranceSynthesisScreen(
            onNavigateToManageInsurance = InsuranceSynthesisRouteSelect(navController),
            onBackPressed = InsuranceSynthesisRouteBack(navController),
            contractNumber = backStackEntry.fromNavArgs("contract_number"),
        )
    }
}
