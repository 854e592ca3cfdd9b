package com.webank.design_system.component.stepper

import com.webank.design_system.component.progressBar.ElementState

/**
 * The data class to hold the state of the step and the segment to follow forward
 *
 * @param stepState [ElementState] for the step in the Stepper
 * @param segmentState Optional [ElementState] for the segment that goes forward from the Step
 */
data class StepData(val stepState: ElementState, val segmentState: ElementState? = null)
