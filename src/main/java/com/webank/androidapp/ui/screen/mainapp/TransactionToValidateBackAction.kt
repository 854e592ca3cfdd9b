package com.webank.androidapp.ui.screen.mainapp

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class TransactionToValidateBackAction(
    private val navController: NavHostController
) : Lambda<Unit>(
    0
), Function0<Unit> {
    /**
     * Holds the controller given at construction and calls popBackStack on every invocation.
     */
    override fun invoke() {
        navController.popBackStack()
    }

}
