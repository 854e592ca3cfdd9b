/*
 * Declares the string argument that holds a partner process type's enum name under the key
 * "processType".
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PartnerProcessArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    const val name = "processType"
}
