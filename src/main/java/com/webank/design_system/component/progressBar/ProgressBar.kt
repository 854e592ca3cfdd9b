/*
 * Draws a horizontal step indicator in Compose. ProgressBar walks the steps in order and gives
 * each one a state based on where it sits relative to currentStep. For each step it draws a marker
 * and then a weighted line segment, and it ends with a single check marker. ProgressBarSegment
 * turns a step state into a partly filled 2dp track, with colors taken from BFBTheme. The previews
 * wrap each bar in BFBTheme.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.webank.design_system.foundation.BFBTheme

/** The step bar under the flows' top bars: [numberOfSteps] steps, [currentStep] the active one. */
@Composable
@ExperimentalTextApi
fun progressBar(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
) = ProgressBar(modifier = modifier, stepCount = numberOfSteps, currentStep = currentStep)

/**
 * Steps are numbered from one. The isCompleted flag affects only the current step and the size of
 * the trailing check, while isDark picks the on-dark color set for every child.
 */
@Composable
@ExperimentalTextApi
fun ProgressBar(
    modifier: Modifier = Modifier,
    stepCount: Int,
    currentStep: Int,
    isCompleted: Boolean = false,
    isDark: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When stepCount is zero or negative, the range is empty and only the trailing check is
        // drawn.
        for (step in 1..stepCount) {
            // For example, with stepCount 3 and currentStep 2, step 1 is Completed, step 2 is
            // Active and step 3 is Inactive. If currentStep is 0, every step is Inactive; if it is
            // above stepCount, every step is Completed.
            val elementState = when {
                step < currentStep -> ElementState.Completed
                step > currentStep -> ElementState.Inactive
                else -> {
                    // With isCompleted set, the current step is shown as Completed, so the whole
                    // bar reads as done.
                    if (isCompleted) ElementState.Completed else ElementState.Active
                }
            }
            ProgressBarStep(
                number = step,
                state = elementState,
                dark = isDark
            )
            // Each segment takes the state of the step before it, and weight(1f) shares the space
            // left after the markers equally among the segments.
            ProgressBarSegment(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = BFBTheme.spacing.progressSegment),
                state = elementState,
                isDark = isDark
            )
        }

        // The check is large only when the flow is marked completed.
        ProgressBarCheck(
            isLarge = isCompleted,
            isDarkTheme = isDark,
        )
    }
}

@Composable
fun ProgressBarSegment(
    modifier: Modifier = Modifier,
    state: ElementState = ElementState.Inactive,
    isDark: Boolean = false
) {
    val cornerRadius = BFBTheme.radius.progressBar
    // The track uses the same hue as the fill but with a theme-defined alpha, so the unfilled part
    // shows as a faded version of the fill.
    val trackColor = if (isDark) {
        BFBTheme.colors.progressOnDark.copy(alpha = BFBTheme.alpha.progressTrackOnDark)
    } else {
        BFBTheme.colors.progress.copy(alpha = BFBTheme.alpha.progressTrack)
    }
    val fillColor = if (isDark) {
        BFBTheme.colors.progressOnDark
    } else {
        BFBTheme.colors.progress
    }
    // Part of the segment width that is filled for each step state
    val fillFraction = when (state) {
        ElementState.Inactive -> 0f
        ElementState.Active, ElementState.Selected -> 0.5f
        ElementState.Completed -> 1f
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(trackColor, RoundedCornerShape(cornerRadius))
    ) {
        // The fraction is taken from the Row's width. For example, an Active segment that is 100dp
        // wide gets a 50dp fill.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fillFraction)
                .background(fillColor, RoundedCornerShape(cornerRadius))
        )
    }
}

/**
 * Shows the three segment fill levels (empty, half and full) stacked so they can be compared.
 */
@Preview
@Composable
private fun ProgressBarSegmentPreview() {
    BFBTheme(darkTheme = false) {
        Column {
            ProgressBarSegment(state = ElementState.Inactive)
            ProgressBarSegment(state = ElementState.Active)
            ProgressBarSegment(state = ElementState.Completed)
        }
    }
}

@Preview
@Composable
@OptIn(ExperimentalTextApi::class)
private fun ProgressBar2StepsPreview() {
    BFBTheme(darkTheme = false) {
        ProgressBar(stepCount = 2, currentStep = 1)
    }
}

@Preview
@Composable
@OptIn(ExperimentalTextApi::class)
private fun ProgressBar3StepsPreview() {
    BFBTheme(darkTheme = false) {
        ProgressBar(stepCount = 3, currentStep = 2)
    }
}

@Preview
@Composable
@OptIn(ExperimentalTextApi::class)
private fun ProgressBar4StepsPreview() {
    BFBTheme(darkTheme = false) {
        ProgressBar(stepCount = 4, currentStep = 3)
    }
}

@Preview
@Composable
@OptIn(ExperimentalTextApi::class)
private fun DarkProgressBar2StepsPreview() {
    BFBTheme(darkTheme = false) {
        ProgressBar(stepCount = 2, currentStep = 1, isDark = true)
    }
}
