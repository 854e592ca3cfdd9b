/*
 * Picks horizontal screen padding from the current screen width in dp, using four width bands,
 * with larger padding for wider bands.
 */
package com.webank.common_ui_compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

object Layout {

    val compactWidthRange = 0..599
    val mediumWidthRange = 600..904
    val expandedWidthRange = 905..1239
    val largeWidthRange = 1240..1439

    @Composable
    fun getHorizontalPadding(): Dp {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp

        // For example, a 700 dp screen falls in mediumWidthRange and gets spacing.large. Widths of
        // 1440 dp or more match no range and get 0.dp.
        return when (screenWidthDp) {
            in compactWidthRange -> BFBTheme.spacing.medium
            in mediumWidthRange -> BFBTheme.spacing.large
            in expandedWidthRange -> BFBTheme.spacing.extraLarge
            in largeWidthRange -> 200.dp
            else -> 0.dp
        }
    }
}
