/*
 * Holds two decorative icon composables as top-level lambda values for passing into icon slots.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Unspecified tint keeps the drawable's own colors.
 */
internal val pdfIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

/**
 * Tint is read from the theme at composition, following the active theme.
 */
internal val chevronRightIcon: @Composable () -> Unit = {
    val colors = BFBTheme.colors
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = colors.iconTint,
    )
}
