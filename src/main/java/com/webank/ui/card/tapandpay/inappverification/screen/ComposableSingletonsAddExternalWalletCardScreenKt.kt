package com.webank.ui.card.tapandpay.inappverification.screen

import androidx.compose.runtime.Composable

/**
 * A single val, so every reference shares one lambda instance.
 */
object ComposableSingletonsAddExternalWalletCardScreenKt {
    // Shared composable slot that renders nothing
    val emptyContent: @Composable () -> Unit = {}
}
