/*
 * A single shared argument configurer that, when applied to an argument builder, declares that
 * navigation argument as a string.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ForgotPasscodeNavigation5 : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
