package com.webank.design_system.component.stepper

import androidx.compose.runtime.Composable

/**
 * Pairs a step's progress states with the composable content for that step.
 */
data class ComposableStepperData(
    val stepDataItem: StepData,
    val composableItem: @Composable () -> Unit,
)
