/*
 * Holds one color for each interaction state of a component. Every state defaults to
 * Color.Unspecified, so callers can set only the states they need.
 */
package com.webank.design_system.component

import androidx.compose.ui.graphics.Color

data class ColorState(
    val active: Color = Color.Unspecified,
    val inactive: Color = Color.Unspecified,
    val focused: Color = Color.Unspecified,
    val pressed: Color = Color.Unspecified,
    val selected: Color = Color.Unspecified,
    val disabled: Color = Color.Unspecified,
    val error: Color = Color.Unspecified
)
