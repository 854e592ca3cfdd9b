/*
 * Draws a horizontal divider inset on both sides by the theme's content padding, with its colour
 * and thickness taken from the theme.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

@Composable
fun showSectionDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.contentPadding), color = BFBTheme.colors.divider(),
        thickness = BFBTheme.spacing.dividerThickness
    )
}
