/*
 * Makes an element clickable with a bounded ripple indication in a transparent colour.
 */
package com.webank.design_system.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Using composed is needed because remember must run inside a composition, and it gives each
 * modified element its own interaction source.
 */
fun Modifier.focusedRippleClickable(onClick: () -> Unit) =
    composed {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = true,
                radius = Dp.Unspecified,
                color = Color.Transparent
            ),
            onClick = onClick
        )
    }
