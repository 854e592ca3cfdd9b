package com.webank.design_system.component.stepper

import androidx.compose.runtime.Composable

/**
 * Pairs a step's progress states with the composable content for that step.
 * The Composable data class for the layouts within the steppers
 *
 * @param stepDataItem The state of the step and the segment to follow forward
 * @param composableItem The content to display next to the step
 */
data class ComposableStepperData(
    val stepDataItem: StepData,
    val composableItem: @Composable () -> Unit,
)
