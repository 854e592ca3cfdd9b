/*
 * Draws a centered horizontal row with one indicator per step from 1 to currentStep, styled by
 * comparing each index with the selected step held in state.
 */
package com.webank.common_ui_compose.ui.stepssprogress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun InitProgressList(state: MutableState<Int>, currentStep: Int) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If currentStep is below 1 the range is empty and the row stays blank.
        for (i in 1..currentStep) {
            item {
                when {
                    i == state.value -> {
                        ProgressListItem(StepProgressItemType.StepProgressSelectedItem(state.value.toString()))
                        // The selected cell holds two items: the selected marker, then a
                        // StepProgressItem given 0.1 times the step, e.g. step 3 gives 0.3f.
                        ProgressListItem(stepProgressItemType = StepProgressItemType.StepProgressItem(0.1f * state.value))
                    }
                    // If state holds a value outside 1..currentStep, no cell is selected and every
                    // step uses the previous or the next style.
                    i < state.value -> {
                        ProgressListItem(stepProgressItemType = StepProgressItemType.StepProgressPreviousItem)
                    }
                    i > state.value -> {
                        ProgressListItem(stepProgressItemType = StepProgressItemType.StepProgressNextItem)
                    }
                }
            }
        }
    }
}
