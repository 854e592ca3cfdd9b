/*
 * Holds the four label colors GenericCell applies; default() reads them from BFBTheme, so it can
 * only be called inside a composable.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.webank.design_system.foundation.BFBTheme

data class GenericCellTextColors(
    val primaryLabelColor: Color,
    val primarySubLabelColor: Color,
    val secondaryLabelColor: Color,
    val secondarySubLabelColor: Color
) {
    companion object {
        /**
         * Both sub labels share the theme's subText color, while the primary and secondary labels
         * get separate colors.
         */
        @Composable
        fun default(): GenericCellTextColors = GenericCellTextColors(
            primaryLabelColor = BFBTheme.colors.primaryText(),
            secondaryLabelColor = BFBTheme.colors.secondaryText(),
            primarySubLabelColor = BFBTheme.colors.subText(),
            secondarySubLabelColor = BFBTheme.colors.subText()
        )
    }
}
