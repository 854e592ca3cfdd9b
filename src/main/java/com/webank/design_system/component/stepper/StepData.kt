package com.webank.design_system.component.stepper

import com.webank.design_system.component.progressBar.ElementState

/**
 * Defaults describe an inactive step; segmentState stays null unless given.
 */
data class StepData(
    val stepState: ElementState = ElementState.Inactive,
    val segmentState: ElementState? = null,
)
