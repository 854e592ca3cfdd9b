/*
 * Declares the boolean "canSubscribe" argument; the object is itself the builder lambda that
 * navArgument calls to set its type.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object CanSubscribeArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }

    const val name = "canSubscribe"
}
