package com.webank.common_ui_compose.extension

import androidx.navigation.NavController

/**
 * Navigates to route after popping the back stack down to removeFromStackRoute (that entry too when
 * inclusive), so back from route cannot return to the popped screens.
 */
fun navigateAndClearNavStack(
    navController: NavController,
    route: String,
    removeFromStackRoute: String,
    inclusive: Boolean,
) {
    navController.navigate(route) {
        popUpTo(removeFromStackRoute) { this.inclusive = inclusive }
    }
}

/** With clearBackStack, removeFromStackRoute and all above it leave the stack; else a plain navigate. */
@JvmName("navigateAndClearBackStack")
fun NavController.navigateAndClearNavStack(
    route: String,
    removeFromStackRoute: String,
    clearBackStack: Boolean,
) {
    if (clearBackStack) navigateAndClearNavStack(this, route, removeFromStackRoute, inclusive = true) else navigate(route)
}
