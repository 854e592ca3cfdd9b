/*
 * Stored composable lambdas that lay out ProgressBar and ProgressBarSegment examples in columns.
 * Each is a top-level val, so every reference returns the same lambda instance. Every column pads
 * its content by 10dp, spaces children 10dp apart and centres them horizontally. Within each group
 * only stepCount, currentStep, the modifier or isDark changes between calls, so any difference
 * between items comes from those inputs alone.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.webank.design_system.foundation.BFBTheme

// One segment per element state
val progressBarSegments: @Composable () -> Unit = {
Column(
	modifier = Modifier
		.padding((10).dp)
		.size((200).dp),
	verticalArrangement = Arrangement.spacedBy((10).dp),
	horizontalAlignment = Alignment.CenterHorizontally
) {
 // Each segment gets only a state, so these three calls show the Inactive, Active and Completed
 // looks in one column.
 ProgressBarSegment(state = ElementState.Inactive)
 ProgressBarSegment(state = ElementState.Active)
 ProgressBarSegment(state = ElementState.Completed)
}
}

// Bars with two steps
val twoStepProgressBars: @Composable () -> Unit = {
Column(
	modifier = Modifier
		.padding((10).dp)
		.wrapContentSize(),
	verticalArrangement = Arrangement.spacedBy((10).dp),
	horizontalAlignment = Alignment.CenterHorizontally
) {
 // The bar moves from step 1 to step 2. The third call repeats step 2 with fillMaxWidth, so the
 // same state is shown stretched to the width the column offers.
 ProgressBar(stepCount = 2,currentStep = 1)
 ProgressBar(stepCount = 2,currentStep = 2)
 ProgressBar(stepCount = 2,currentStep = 2,modifier = Modifier.fillMaxWidth())
}
}

// Bars with three steps
val threeStepProgressBars: @Composable () -> Unit = {
Column(
	modifier = Modifier
		.padding((10).dp)
		.wrapContentSize(),
	verticalArrangement = Arrangement.spacedBy((10).dp),
	horizontalAlignment = Alignment.CenterHorizontally
) {
 ProgressBar(stepCount = 3,currentStep = 1)
 ProgressBar(stepCount = 3,currentStep = 2)
 ProgressBar(stepCount = 3,currentStep = 3)
 // This call passes currentStep 4 with stepCount 3 and also adds fillMaxWidth.
 ProgressBar(stepCount = 3,currentStep = 4,modifier = Modifier.fillMaxWidth())
}
}

// Bars with four steps in a full-width column
val fourStepProgressBars: @Composable () -> Unit = {
Column(
	modifier = Modifier
		.padding((10).dp)
		.fillMaxWidth((1f)),
	verticalArrangement = Arrangement.spacedBy((10).dp),
	horizontalAlignment = Alignment.CenterHorizontally
) {
 // This column uses fillMaxWidth(1f) instead of wrapContentSize, so it takes the full width its
 // parent offers. The steps run from 1 to 4, and the last call repeats step 4 with fillMaxWidth.
 ProgressBar(stepCount = 4,currentStep = 1)
 ProgressBar(stepCount = 4,currentStep = 2)
 ProgressBar(stepCount = 4,currentStep = 3)
 ProgressBar(stepCount = 4,currentStep = 4)
 ProgressBar(stepCount = 4,currentStep = 4,modifier = Modifier.fillMaxWidth())
}
}

// Themed two-step bars on the themed background
val themedProgressBars: @Composable () -> Unit = {
Column(
	modifier = Modifier
		.background(
			color = BFBTheme.colors.themedBackground,
			shape = RectangleShape
		)
		.padding((10).dp)
		.wrapContentSize(),
	verticalArrangement = Arrangement.spacedBy((10).dp),
	horizontalAlignment = Alignment.CenterHorizontally
) {
 // Each bar passes isDark = true so it sits on the themed background painted on the column. The
 // background comes before padding in the chain, so the colour also fills the 10dp padding.
 ProgressBar(stepCount = 2,currentStep = 1,isDark = true)
 ProgressBar(stepCount = 2,currentStep = 2,isDark = true)
 ProgressBar(stepCount = 2,currentStep = 2,modifier = Modifier.fillMaxWidth(),isDark = true)
}
}
