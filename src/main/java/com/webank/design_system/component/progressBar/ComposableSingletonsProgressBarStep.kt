/*
 * Two stored composable lambdas show ProgressBarStep with number 1 in the Inactive, Active and
 * Completed states. The steps sit side by side in a row, 10dp apart and centred vertically.
 * Because the number stays fixed, the state is the only input that changes between items. In the
 * themed row, dark = true is added to every item as well.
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

// One step per element state
val progressBarStepRow: @Composable () -> Unit = {
Row(
	modifier = Modifier.padding((2).dp),
	horizontalArrangement = Arrangement.spacedBy((10).dp),
	verticalAlignment = Alignment.CenterVertically
) {
 ProgressBarStep(number = 1,state = ElementState.Inactive)
 ProgressBarStep(number = 1,state = ElementState.Active)
 ProgressBarStep(number = 1,state = ElementState.Completed)
}
}

// Same steps in their themed form on the themed background
val themedProgressBarStepRow: @Composable () -> Unit = {
Row(
	modifier = Modifier
		.padding((1).dp)
		.background(
			color = BFBTheme.colors.themedBackground,
			shape = RectangleShape
		)
		.padding((5).dp),
	horizontalArrangement = Arrangement.spacedBy((10).dp),
	verticalAlignment = Alignment.CenterVertically
) {
 // The modifier chain pads 1dp outside the background and then 5dp inside it. So the themed colour
 // is inset 1dp from the row's edge and extends 5dp around the steps.
 ProgressBarStep(number = 1,state = ElementState.Inactive,dark = true)
 ProgressBarStep(number = 1,state = ElementState.Active,dark = true)
 ProgressBarStep(number = 1,state = ElementState.Completed,dark = true)
}
}
