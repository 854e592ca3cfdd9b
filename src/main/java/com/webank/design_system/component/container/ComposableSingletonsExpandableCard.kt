/*
 * Supplies the pieces for an expandable card: a drop-down arrow icon tinted from the theme, plus
 * fixed Header and Content text slots.
 */
package com.webank.design_system.component.container

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.BFBTheme

/**
 * Uses the Material filled ArrowDropDown vector, so no drawable resource is needed, and the tint
 * comes from dropDownTint.
 */
val expandableCardArrowLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowDropDown,
            contentDescription = null,
            tint = BFBTheme.colors.dropDownTint
        )
    }

val expandableCardHeaderLambda: @Composable () -> Unit = {
        Text(text = "Header")
    }

val expandableCardContentLambda: @Composable () -> Unit = {
        Text(text = "Content")
    }
