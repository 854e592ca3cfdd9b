/*
 * Two stored composable lambdas each show ProgressBarCheck at both sizes, first with isLarge false
 * and then true. They sit in a row 10dp apart and are centred vertically, so the two sizes line up
 * on their middles. The themed row adds isDarkTheme = true and paints
 * BFBTheme.colors.themedBackground before its 5dp padding, so the colour fills the padding too.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.webank.design_system.foundation.BFBTheme

// Unchecked and checked marks side by side
val progressBarCheckRow: @Composable () -> Unit = {
Row(
	modifier = Modifier.padding((2).dp),
	horizontalArrangement = Arrangement.spacedBy((10).dp),
	verticalAlignment = Alignment.CenterVertically
) {
 // Only isLarge differs between these two calls.
 ProgressBarCheck(isLarge = false)
 ProgressBarCheck(isLarge = true)
}
}

// Same marks in their themed form on the themed background
val themedProgressBarCheckRow: @Composable () -> Unit = {
Row(
	modifier = Modifier
		.background(
			color = BFBTheme.colors.themedBackground,
			shape = RectangleShape
		)
		.padding((5).dp),
	horizontalArrangement = Arrangement.spacedBy((10).dp),
	verticalAlignment = Alignment.CenterVertically
) {
 ProgressBarCheck(isLarge = false,isDarkTheme = true)
 ProgressBarCheck(isLarge = true,isDarkTheme = true)
}
}
