/*
 * Models what a profile section row can hold: one labelled value, several single fields grouped
 * together, or a vertical stack placed after a top space.
 */
package com.webank.ui.acquisition.component

import androidx.compose.ui.unit.Dp

sealed class SectionField {

    data class MultiSectionField(val fields: List<SingleSectionField>) : SectionField()

    data class SingleSectionField(
        val label: String,
        val value: String? = "",
        val weight: Float = 1F,
        val showVerticalDivider: Boolean = false,
        val isEditable: Boolean = false,
        val multiLine: Boolean = false,
        val onEditClicked: () -> Unit = { }
    ) : SectionField()

    data class VerticalSectionFields(
        val spaceTopVerticalSection: Dp,
        val fields: List<SingleSectionField>
    ) : SectionField()
}
