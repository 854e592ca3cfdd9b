/*
 * Shares corner shapes across screens. The bottom-only shape uses 24 dp corners, while the other
 * two use 16 dp.
 */
package com.webank.common_ui_compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Defines shapes used in the app
object Shapes {
    val roundedShape = RoundedCornerShape(16.dp)
    val topRoundedShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val bottomRoundedShape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
}
