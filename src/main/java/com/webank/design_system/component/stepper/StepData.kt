package com.webank.design_system.component.stepper

import com.webank.design_system.component.progressBar.ElementState

/**
 * Defaults describe an inactive step; segmentState stays null unless given.
 * The data class to hold the state of the step and the segment to follow forward
 *
 * @param stepState [ElementState] for the step in the Stepper
 * @param segmentState Optional [ElementState] for the segment that goes forward from the Step
 */
data class StepData(
    val stepState: ElementState = ElementState.Inactive,
    val segmentState: ElementState? = null,
)
