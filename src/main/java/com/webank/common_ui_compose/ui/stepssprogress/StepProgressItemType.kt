/*
 * Models each cell of the step-progress bar as one of two fixed markers, a labelled selected
 * marker, or a fill fraction. Every subtype exposes progress, iconRes and text for the renderer.
 */
package com.webank.common_ui_compose.ui.stepssprogress

import com.bforbank.android.R

sealed class StepProgressItemType(
    open val progress: Float = 0.0f,
    open val iconRes: Int? = null,
    open val text: String? = null
) {
    //next item
    object StepProgressNextItem : StepProgressItemType(
        0.0f,
        R.drawable.shape_progress_item_next,
        null,
    )

    //previous item
    object StepProgressPreviousItem: StepProgressItemType(
        0.0f,
        R.drawable.shape_progress_item_previous,
        null,
    )

    data class StepProgressSelectedItem(val position: String): StepProgressItemType(
        0.0f,
        R.drawable.shape_progress_item_selected,
        position,
    )

    /**
     * Only progress is set here. iconRes and text stay null, and ProgressItem does not read them.
     */
    data class StepProgressItem(val progressValue: Float): StepProgressItemType(progressValue)
}
