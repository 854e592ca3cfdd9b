/*
 * Builds and registers the navigation route for the partner process screen. The caller side
 * encodes the product code, process type and contract number as path segments. The graph side
 * declares the matching three-placeholder pattern and hands each back stack entry to
 * PartnerProcessRoute.
 */
package com.webank.ui.credit.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode

fun NavController.navigateToPartnerProcess(
    productCode: ProductCode,
    contractNumber: String?,
    partnerProcessType: PartnerProcessType,
) {
    // Enum names are URI-encoded so each value stays within one path segment. The segment order
    // here must match the placeholder order registered in partnerProcess.
    val encodedProductCode = Uri.encode(productCode.name)
    val encodedProcessType = Uri.encode(partnerProcessType.name)
    val encodedContractNumber = Uri.encode(contractNumber)

    val route = "partner_process_route/$encodedProductCode/$encodedProcessType/$encodedContractNumber"

    navigate(route)
}

internal fun NavGraphBuilder.partnerProcess(navController: NavHostController) {
    composable(
        route = "${PartnerProcessNavigation.route}/{${ProductCodeArgument.name}}/{${PartnerProcessArgument.name}}/{${ContractNumberArgument.name}}",
        arguments = listOf(
            navArgument(ProductCodeArgument.name, ProductCodeArgument),
            navArgument(PartnerProcessArgument.name, PartnerProcessArgument),
            navArgument(ContractNumberArgument.name, ContractNumberArgument),
        )
    ) { PartnerProcessRoute(navController)(it) }
}
