/*
 * Keeps two slot contents as top-level composable lambdas: a spacer and an empty block.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Height equals the navigation bar inset, keeping content above it visible.
 */
internal val insetsSpacer: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

internal val emptyContent: @Composable () -> Unit = {
}
