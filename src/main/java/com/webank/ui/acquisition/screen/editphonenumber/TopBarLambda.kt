/*
 * Supplies one shared composable top bar whose back and client-service callbacks are both no-op
 * lambdas, so neither callback performs any action.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.IdVerificationTopBar

internal object TopBarLambda {
    val instance: @Composable () -> Unit = {
        IdVerificationTopBar(
            onNavigateBack = TopBarFirstNoOpLambda.instance,
            onNavigateToClientService = TopBarSecondNoOpLambda.instance
        )
    }
}
