/*
 * Declares the string argument that carries a ProductCode constant name under the key
 * "productCode".
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductCodeArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    const val name = "productCode"
}
