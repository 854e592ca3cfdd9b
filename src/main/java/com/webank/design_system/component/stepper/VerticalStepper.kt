package com.webank.design_system.component.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.progressBar.ElementState
import com.webank.design_system.component.progressBar.ProgressBarStep
import com.webank.design_system.foundation.BFBTheme

/**
 * A Composable that displays a stepper component in a vertical orientation. A vertical Stepper
 * contains [ProgressBarStep]s and segments and is used for displaying users progress through a process or order.
 * A Vertical Stepper cannot be interacted with by the user.
 *
 * States used for steps and segments include Active, Completed, and Inactive.
 *
 * @param steps A list of [ComposableStepperData] instances representing the Composable items to be displayed between Steps.
 * Steps & Segments are automatically generated for the items supplied to the Vertical Stepper.
 * @param modifier The optional [Modifier] for styling the stepper.
 * @see ProgressBarStep
 */
@Composable
fun VerticalStepper(steps: List<ComposableStepperData>, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        // The inner column wraps its content so the horizontal padding sits around the steps,
        // while the outer column keeps them at the start of the full width.
        Column(Modifier
            .wrapContentSize()
            .padding(horizontal = BFBTheme.dimens.stepperHorizontalPadding)) {
            // Numbers are 1-based and follow list position, so the first entry shows step 1.
            steps.forEachIndexed { position, stepData ->
                VerticalStepperItem(position + 1, stepData)
            }
        }
    }
}
// Defines a single Vertical Step Item
@OptIn(ExperimentalTextApi::class)
@Composable
fun VerticalStepperItem(index: Int, stepData: ComposableStepperData) {
    // IntrinsicSize.Max gives the row the height of its taller child, so the key column and the
    // content column share one height.
    Row(Modifier.height(IntrinsicSize.Max), Arrangement.Start, Alignment.CenterVertically) {
        // The Step and Segment for the individual item
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalStepperKey(index = index, stepData = stepData.stepDataItem)
        }
        Spacer(Modifier.width(BFBTheme.dimens.stepperContentGap))

        // Generate Composable item from passed in composable content
        Column(Modifier
            .fillMaxWidth()
            .padding(bottom = BFBTheme.dimens.stepperItemSpacing)) {
            stepData.composableItem()
        }
    }
}

@Preview
@Composable
fun VerticalStepperItemPreview() {
    val previewSteps: MutableList<ComposableStepperData> = mutableListOf()
    // Both earlier entries share this state: an active step followed by a completed segment.
    val activeStepData = StepData(ElementState.Active, ElementState.Completed)
    val orderedTextStepData = ComposableStepperData(activeStepData) {
        Text(text = "Ultra Slim Jumbo Jeans, 22 SEP yyyy")
    }
    val shippedTextStepData = ComposableStepperData(activeStepData) {
        Text(text = "Fitted Blue Ultra Slim, 26 SEP yyyy")
    }
    // This entry has no segment state, so the preview's stepper ends at step 3 with no trailing
    // segment.
    val pendingTextStepData = ComposableStepperData(StepData(ElementState.Inactive)) { Text(text = "En attente d’activation") }
    previewSteps.add(orderedTextStepData)
    previewSteps.add(shippedTextStepData)
    previewSteps.add(pendingTextStepData)
    VerticalStepper(previewSteps)
}

/**
 * Displays just the step and, if present, the segment below it, without any content.
 */
@Composable
@ExperimentalTextApi
fun VerticalStepperKey(index: Int, stepData: StepData) {
    // Generate Column to hold Progress Bar Step + Segment Vertically
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        ProgressBarStep(number = index, state = stepData.stepState)

        // Generate the progress bar segment depending on the element state passed in.
        Column(Modifier.padding(vertical = BFBTheme.dimens.stepperSegmentPadding), Arrangement.Top, Alignment.Start) {
            // A segment is drawn only when segmentState is set; with null only the step shows,
            // which suits the last step.
            stepData.segmentState?.let { VerticalProgressBarSegment(segmentState = it) }
        }
    }
}

@Preview
@Composable
fun VerticalStepperKeyPreview() {
    LazyRow {
        // Steps 1 to 3 take each ElementState once: Active, Completed and Inactive.
        item {
            VerticalStepperKey(1, StepData(ElementState.Active, ElementState.Completed))
            Spacer(modifier = Modifier.size(8.dp))
        }

        item {
            Column(Modifier.padding(8.dp)) {
                VerticalStepperKey(2, StepData(ElementState.Completed, ElementState.Active))
                Spacer(modifier = Modifier.size(8.dp))
            }
        }

        item {
            Column(Modifier.padding(8.dp)) {
                VerticalStepperKey(3, StepData(ElementState.Inactive, ElementState.Active))
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
