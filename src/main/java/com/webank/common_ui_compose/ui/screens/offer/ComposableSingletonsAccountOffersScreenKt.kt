package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

internal val insetsSpacer: @Composable () -> Unit = {
    addSpacerWithInsets(
        insets = WindowInsets,
        modifier = Modifier,
    )
}

/**
 * Empty composable for slots that need content but should render nothing.
 */
internal val emptyContent: @Composable () -> Unit = {
}
