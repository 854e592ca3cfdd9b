/*
 * Holds one shared Compose lambda that draws the filled drop-down arrow icon, tinted with the
 * theme's text color.
 */
package com.daltelor.xs2awizard.form.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable

import com.daltelor.xs2awizard.components.theme.XS2ATheme

object `ComposableSingletons$SelectLineKt` {
    /**
     * A null contentDescription gives the icon no accessibility label, so screen readers treat it
     * as decoration.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            tint = XS2ATheme.CURRENT.textColor.value
        )
    }
}
