/*
 * Spacing scale in dp, each step doubling from 4 to 32.
 */
package com.airbnb.android.showkase.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val extraSmallSpacing: Dp = 4.dp
val smallSpacing: Dp = 8.dp
val mediumSpacing: Dp = 16.dp
val largeSpacing: Dp = 32.dp
