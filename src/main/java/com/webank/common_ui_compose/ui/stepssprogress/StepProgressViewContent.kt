/*
 * Renders a step progress row whose selected step lives in remembered state starting at 1, and on
 * each composition it puts a new callback into the caller's holder before drawing the list.
 */
package com.webank.common_ui_compose.ui.stepssprogress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun StepProgressView(
    currentStep: Int,
    stepChangeCallback: MutableState<StepChangeCallback>,
) {
    // Remembered so the selected step survives recomposition; it starts at step 1 whatever
    // currentStep is.
    var state = remember {
        mutableStateOf(1)
    }
    // Hand the caller a callback bound to the remembered step state
    stepChangeCallback.value = initCallback(state)
    InitProgressList(state, currentStep)
}

fun initCallback(state: MutableState<Int>): StepChangeCallback = object : StepChangeCallback {
}
