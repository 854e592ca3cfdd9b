/*
 * Builds and registers the product synthesis destinations. navigateToProductSynthesis produces the
 * concrete route string, and the three NavGraphBuilder extensions register one composable per
 * product code, each delegating to its Route class.
 */
package com.webank.ui.credit.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.ProductCode

fun NavController.navigateToProductSynthesis(
    productCode: ProductCode,
    contractNumber: ContractNumber
) {
    // les String doivent être encodées avant d'être placées dans la route
    val encodeProductCode = Uri.encode(productCode.name)
    // Encoding keeps each value a single path segment; for example, a contract number "A/1"
    // becomes "A%2F1".
    val encodeContractNumber = Uri.encode(contractNumber.value)

    // For example, PERSONAL_LOAN with contract 123 gives
    // "product_synthesis_route/PERSONAL_LOAN/123".
    navigate(
        route = "product_synthesis_route/$encodeProductCode/$encodeContractNumber"
    )
}

internal fun NavGraphBuilder.insuranceSynthesis(navController: NavHostController) {
    composable(ProductSynthesisNavigation.createRoute(ProductCode.MOBILE_INSURANCE)) { InsuranceSynthesisRoute(navController)(it) }
}

internal fun NavGraphBuilder.personalLoanSynthesis(navController: NavHostController) {
    // Both loan codes get their own registered route, but both render the same personal loan
    // screen.
    listOf(ProductCode.PERSONAL_LOAN, ProductCode.DEBT_CONSOLIDATION_LOAN).forEach { code ->
        composable(ProductSynthesisNavigation.createRoute(code)) { PersonalLoanSynthesisRoute(navController)(it) }
    }
}

internal fun NavGraphBuilder.renewableLoan(navController: NavHostController) {
    composable(ProductSynthesisNavigation.createRoute(ProductCode.RENEWABLE_LOAN)) { RenewableLoanRoute(navController)(it) }
}
