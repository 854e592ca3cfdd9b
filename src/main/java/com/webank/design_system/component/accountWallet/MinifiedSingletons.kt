/*
 * Keeps one shared lambda that renders AccountWalletMinifiedPreview for the Minified Showkase
 * entry.
 */
package com.webank.design_system.component.accountWallet

import androidx.compose.runtime.Composable

internal object MinifiedSingletons {
    val minifiedStyleLambda: @Composable () -> Unit = {
        AccountWalletMinifiedPreview()
    }
}
