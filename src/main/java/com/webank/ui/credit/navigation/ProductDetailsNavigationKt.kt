/*
 * Registers the product-details destination and builds paths to it. The pattern declares product
 * code, product name and subscribe flag as three path segments, in that order.
 */
package com.webank.ui.credit.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.webank.repo.credit.model.ProductSynthesis

internal fun NavGraphBuilder.productDetails(navController: NavHostController) {
    composable(
        route = "${ProductDetailsNavigation.route}/{${ProductCodeArgument.name}}/{${ProductNameArgument.name}}/{${CanSubscribeArgument.name}}",
        arguments = listOf(
            navArgument(ProductCodeArgument.name, ProductCodeArgument),
            navArgument(ProductNameArgument.name, ProductNameArgument),
            navArgument(CanSubscribeArgument.name, CanSubscribeArgument),
        )
    ) { ProductDetailsRoute(navController)(it) }
}

internal fun NavController.navigateToProductDetails(product: ProductSynthesis, canSubscribe: Boolean) {
    // Code and title are percent-encoded so that a title with spaces or slashes stays one segment.
    // canSubscribe is written as "true" or "false" for the boolean argument to parse.
    navigate("${ProductDetailsNavigation.route}/${Uri.encode(product.productCode.name)}/${Uri.encode(product.title)}/$canSubscribe")
}
