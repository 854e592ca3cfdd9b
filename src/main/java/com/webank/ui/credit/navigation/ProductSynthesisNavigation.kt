/*
 * Names the product synthesis destination and builds its path from an encoded product code.
 */
package com.webank.ui.credit.navigation

import android.net.Uri
import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.repo.credit.model.ProductCode

object ProductSynthesisNavigation : NavigationDestination {
    override val route: String = "product_synthesis_route"

    fun createRoute(code: ProductCode): String {
        val encodedProductCode = Uri.encode(code.name)

        // Only the product code is substituted, and {contract_number} stays in the returned string
        // as written.
        return "product_synthesis_route/$encodedProductCode/{contract_number}"
    }
}
