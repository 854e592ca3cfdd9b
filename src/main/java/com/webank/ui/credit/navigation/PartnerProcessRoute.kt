/*
 * Renders the partner-process screen from the three path arguments. It turns the two enum names
 * back into constants and wraps the contract number as the application id.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessScreen

internal class PartnerProcessRoute(
    private val navController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        PartnerProcessScreen(
            onBackPressed = remember<() -> Unit> { { navController.navigateUp() } },
            onNavigateToWhatsNextPage = remember { navController::navigateToSubscriptionConfirmation },
            productCode = ProductCode.valueOf(
                backStackEntry.fromNavArgs(ProductCodeArgument.name)
            ),
            partnerProcessType = PartnerProcessType.valueOf(
                backStackEntry.fromNavArgs(PartnerProcessArgument.name)
            ),
            applicationId = ContractNumber(backStackEntry
                .fromNavArgs(ContractNumberArgument.name)),
        )
    }
}
