package com.webank.ui.credit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * String argument, null for a subscription, which has no contract yet. Its key is read by both
 * the manage-insurance route and the partner-process route.
 */
object ContractNumberArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }

    const val name = "contractNumber"
}
