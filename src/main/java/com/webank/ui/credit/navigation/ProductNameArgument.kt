/*
 * Declares the string argument that carries the product title passed to the details screen, under
 * the key "productName".
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    const val name = "productName"
}
