/*
 * Keeps one shared lambda that renders AccountWalletDefaultPreview for the default-style Showkase
 * entry.
 */
package com.webank.design_system.component.accountWallet

import androidx.compose.runtime.Composable

internal object DefaultStyleSingletons {
    val defaultStyleLambda: @Composable () -> Unit = {
        AccountWalletDefaultPreview()
    }
}
